/*
 * Client renderer for the militia engineer that reuses the zombie model and animations unchanged,
 * swapping only the texture so every engineer looks the same.
 */
package com.tallanor.sectorops.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;

public class MilitiaEngineerRenderer extends ZombieRenderer {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("sectorops", "textures/entity/militia_engineer.png");

    public MilitiaEngineerRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(Zombie entity) {
        // The entity is ignored, so no per-entity variation is possible here.
        return TEXTURE;
    }
}
