/*
 * Renders the recon drone with the slime's cube model and a single fixed texture from the
 * sectorops namespace.
 */
package com.tallanor.sectorops.client;

import com.tallanor.sectorops.content.entity.ReconDroneEntity;

import net.minecraft.client.model.SlimeModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Reuses the slime's cube model with the drone's own texture.
 */
public class ReconDroneRenderer extends MobRenderer<ReconDroneEntity, SlimeModel<ReconDroneEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("sectorops", "textures/entity/recon_drone.png");

    public ReconDroneRenderer(EntityRendererProvider.Context context) {
        // The model is baked from the vanilla slime layer, and 0.3F is the shadow radius.
        super(context, new SlimeModel<>(context.bakeLayer(ModelLayers.SLIME)), 0.3F);
    }

    @Override
    public ResourceLocation getTextureLocation(ReconDroneEntity entity) {
        // Every drone uses this one texture, whatever its state.
        return TEXTURE;
    }
}
