// Stand-in for the host's ModelLayers: the vanilla model layers the mods name.
package net.minecraft.client.model.geom;
import net.minecraft.resources.*;
public final class ModelLayers {
	public static final ModelLayerLocation SLIME = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("slime"), "main");
	private ModelLayers() { }
}
