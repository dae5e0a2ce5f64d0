// Stand-in for the host's Mob.
package net.minecraft.world.entity;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
import org.jetbrains.annotations.*;

/**
 * No goals, navigation or AI run, unlike the game's Mob.
 */
public abstract class Mob extends LivingEntity {
	@Nullable
	private LivingEntity target;
	protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
	public static AttributeSupplier.Builder createMobAttributes() { return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0); }
	@Nullable
	public LivingEntity getTarget() { return target; }
	public void setTarget(@Nullable LivingEntity target) { this.target = target; }
	@Nullable
	@Override
	public LivingEntity getControllingPassenger() { return getFirstPassenger() instanceof Mob mob ? mob : null; }
}
