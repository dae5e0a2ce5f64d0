// Stand-in for the host's SkeletonRenderer.
package net.minecraft.client.renderer.entity;
import net.minecraft.client.model.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.monster.*;
public class SkeletonRenderer extends MobRenderer<AbstractSkeleton, EntityModel<AbstractSkeleton>> {
	/**
	 * Passes no model, while the real renderer bakes a skeleton model.
	 */
	public SkeletonRenderer(EntityRendererProvider.Context context) { super(context, null, 0.5F); }
	@Override
	public ResourceLocation getTextureLocation(AbstractSkeleton entity) { return ResourceLocation.withDefaultNamespace("textures/entity/skeleton/skeleton.png"); }
}
