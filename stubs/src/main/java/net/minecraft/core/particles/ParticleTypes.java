// Stand-in for the host's ParticleTypes.
package net.minecraft.core.particles;
/**
 * Only SMOKE and FLAME are here, as plain ParticleOptions.
 */
public final class ParticleTypes {
	public static final ParticleOptions SMOKE = new ParticleOptions();
	public static final ParticleOptions FLAME = new ParticleOptions();
	private ParticleTypes() { }
}
