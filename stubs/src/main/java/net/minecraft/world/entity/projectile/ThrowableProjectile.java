// Stand-in for the host's ThrowableProjectile.
package net.minecraft.world.entity.projectile;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public abstract class ThrowableProjectile extends Projectile {
	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }
	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
		this(type, level);
		setPos(x, y, z);
	}
	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
		this(type, shooter.getX(), shooter.getEyePosition().y - 0.1, shooter.getZ(), level);
		setOwner(shooter);
	}
	@Override
	public void tick() {
		super.tick();
		Vec3 from = position();
		Vec3 to = from.add(getDeltaMovement());
		HitResult hit = level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
		if (hit.getType() == HitResult.Type.MISS) {
			AABB path = new AABB(from.x, from.y, from.z, to.x, to.y, to.z).inflate(0.3);
			for (Entity entity : level().getEntities(this, path)) {
				// The owner is never hit here, where the game lets a projectile hit its owner once
				// it has left the owner's box.
				if (entity != getOwner() && entity instanceof LivingEntity && entity.isAlive()) { hit = new EntityHitResult(entity); break; }
			}
		}
		if (hit.getType() != HitResult.Type.MISS) {
			onHit(hit);
			if (isRemoved()) { return; }
		}
		setPos(to);
		Vec3 motion = getDeltaMovement().scale(0.99);
		setDeltaMovement(isNoGravity() ? motion : motion.add(0, -0.03, 0));
	}
}
