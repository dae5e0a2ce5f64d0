// Stand-in for the host's ZombieRenderer.
package net.minecraft.client.renderer.entity;
import net.minecraft.client.model.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.monster.*;
public class ZombieRenderer extends MobRenderer<Zombie, EntityModel<Zombie>> {
	/**
	 * Passes a null model; the game bakes a zombie model.
	 */
	public ZombieRenderer(EntityRendererProvider.Context context) { super(context, null, 0.5F); }
	@Override
	public ResourceLocation getTextureLocation(Zombie entity) { return ResourceLocation.withDefaultNamespace("textures/entity/zombie/zombie.png"); }
}
