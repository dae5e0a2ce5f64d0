/*
 * Client renderer that ClientInit attaches to the militia rifleman entity type, overriding only
 * the texture lookup so it points at the mod's own rifleman image.
 */
package com.tallanor.sectorops.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SkeletonRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.AbstractSkeleton;

/**
 * Reuses the skeleton model and animations. Every rifleman gets the same fixed texture.
 */
public class MilitiaRiflemanRenderer extends SkeletonRenderer {
    /**
     * Resolves under the sectorops namespace to the mod's textures/entity folder; a missing file
     * would render as the missing-texture pattern.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("sectorops", "textures/entity/militia_rifleman.png");

    public MilitiaRiflemanRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(AbstractSkeleton entity) {
        return TEXTURE;
    }
}
