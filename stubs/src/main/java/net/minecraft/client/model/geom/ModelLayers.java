// Stand-in for the host's ModelLayers.
package net.minecraft.client.model.geom;
import net.minecraft.resources.*;
/**
 * Holds only SLIME, unlike the host's full set of layers.
 */
public final class ModelLayers {
	public static final ModelLayerLocation SLIME = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("slime"), "main");
	private ModelLayers() { }
}
