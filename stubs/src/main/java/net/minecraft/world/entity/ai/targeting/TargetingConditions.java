// Stand-in for the host's TargetingConditions.
package net.minecraft.world.entity.ai.targeting;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
public class TargetingConditions {
	private final boolean combat;
	private double range = -1.0;
	private TargetingConditions(boolean combat) { this.combat = combat; }
	public static TargetingConditions forCombat() { return new TargetingConditions(true); }
	public TargetingConditions range(double range) { this.range = range; return this; }
	/**
	 * Changes nothing here, since test never checks invisibility or line of sight as the game's
	 * conditions do.
	 */
	public TargetingConditions ignoreInvisibilityTesting() { return this; }
	public boolean test(LivingEntity source, LivingEntity target) {
		if (source == target || !target.isAlive()) { return false; }
		if (combat && target instanceof Player player && player.getAbilities().instabuild) { return false; }
		return range < 0 || source == null || source.distanceToSqr(target) <= range * range;
	}
}
