package com.tallanor.sectorops.client;

import com.tallanor.sectorops.content.entity.MilitiaRiflemanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SkeletonRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Reuses the skeleton model and animations, typed to MilitiaRiflemanEntity. Every rifleman gets
 * the same fixed texture.
 */
public class MilitiaRiflemanRenderer extends SkeletonRenderer<MilitiaRiflemanEntity> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("sectorops", "textures/entity/militia_rifleman.png");

    public MilitiaRiflemanRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(MilitiaRiflemanEntity entity) {
        return TEXTURE;
    }
}
