// Stand-in for NeoForge's FMLEnvironment.
package net.neoforged.fml.loading;
import net.neoforged.api.distmarker.*;
public final class FMLEnvironment {
	/**
	 * Fixed to CLIENT here, while NeoForge sets it from the side that was launched.
	 */
	public static final Dist dist = Dist.CLIENT;
	private FMLEnvironment() { }
}
