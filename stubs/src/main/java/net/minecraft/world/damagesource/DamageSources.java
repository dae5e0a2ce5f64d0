// Stand-in for the host's DamageSources.
package net.minecraft.world.damagesource;
import net.minecraft.world.entity.Entity;
public class DamageSources {
	/**
	 * Ignores both entities, unlike Minecraft.
	 */
	public DamageSource explosion(Entity source, Entity attacker) { return new DamageSource("explosion"); }
	public DamageSource magic() { return new DamageSource("magic"); }
}
