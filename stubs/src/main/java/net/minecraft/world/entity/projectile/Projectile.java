// Stand-in for the host's Projectile.
package net.minecraft.world.entity.projectile;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import org.jetbrains.annotations.*;

public abstract class Projectile extends Entity {
	@Nullable
	private Entity owner;
	@Nullable
	private UUID ownerId;
	protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
	public void setOwner(@Nullable Entity owner) { this.owner = owner; this.ownerId = owner == null ? null : owner.getUUID(); }
	@Nullable
	public Entity getOwner() { return owner; }
	/**
	 * Ignores inaccuracy, where the game adds random spread, and sets no rotation.
	 */
	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		setDeltaMovement(new Vec3(x, y, z).scale(velocity / Math.max(1.0E-7, new Vec3(x, y, z).length())));
	}
	/**
	 * Ignores roll and the shooter's own motion, both of which the game adds to the shot.
	 */
	public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
		Vec3 direction = Vec3.directionFromRotation(xRot, yRot);
		shoot(direction.x, direction.y, direction.z, velocity, inaccuracy);
	}
	protected void onHit(HitResult result) {
		if (result instanceof EntityHitResult entityHit) { onHitEntity(entityHit); } else if (result instanceof BlockHitResult blockHit) { onHitBlock(blockHit); }
	}
	protected void onHitEntity(EntityHitResult result) { }
	protected void onHitBlock(BlockHitResult result) { }
	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		if (ownerId != null) { tag.putUUID("Owner", ownerId); }
	}
	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		if (tag.hasUUID("Owner")) { ownerId = tag.getUUID("Owner"); }
	}
}
