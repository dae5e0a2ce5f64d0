// Stand-in for the host's Entity.
package net.minecraft.world.entity;
import java.util.*;
import java.util.concurrent.atomic.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import org.jetbrains.annotations.*;

public abstract class Entity {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();
	private final EntityType<?> type;
	private Level level;
	private final int id = NEXT_ID.incrementAndGet();
	protected UUID uuid = UUID.randomUUID();
	protected final SynchedEntityData entityData;
	protected final RandomSource random = RandomSource.create();
	public boolean noPhysics;
	public boolean noCulling;
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot;
	private float xRot;
	private boolean noGravity;
	private boolean removed;
	@Nullable
	private Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();
	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
		defineSynchedData(builder);
		this.entityData = builder.build();
	}
	protected abstract void defineSynchedData(SynchedEntityData.Builder builder);
	protected abstract void readAdditionalSaveData(CompoundTag tag);
	protected abstract void addAdditionalSaveData(CompoundTag tag);
	/**
	 * Does nothing here; the game's tick runs the base entity update.
	 */
	public void tick() { }
	/**
	 * Makes a new set on each call; the game takes the level's shared damage sources.
	 */
	public net.minecraft.world.damagesource.DamageSources damageSources() { return new net.minecraft.world.damagesource.DamageSources(); }
	public Level level() { return level; }
	public EntityType<?> getType() { return type; }
	public int getId() { return id; }
	public UUID getUUID() { return uuid; }
	public void setUUID(UUID uuid) { this.uuid = uuid; }
	public SynchedEntityData getEntityData() { return entityData; }
	public Vec3 position() { return position; }
	public double getX() { return position.x; }
	public double getY() { return position.y; }
	public double getZ() { return position.z; }
	public BlockPos blockPosition() { return BlockPos.containing(position.x, position.y, position.z); }
	public void setPos(double x, double y, double z) { this.position = new Vec3(x, y, z); }
	public void setPos(Vec3 pos) { this.position = pos; }
	public void moveTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); setYRot(yRot); setXRot(xRot); }
	public float getYRot() { return yRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public float getXRot() { return xRot; }
	public void setXRot(float xRot) { this.xRot = xRot; }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
	public boolean isNoGravity() { return noGravity; }
	public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
	public float getEyeHeight() { return type.getHeight() * 0.85F; }
	public Vec3 getEyePosition() { return position.add(0, getEyeHeight(), 0); }
	/**
	 * Ignores partialTick; the game interpolates between the previous and current rotation.
	 */
	public Vec3 getViewVector(float partialTick) { return Vec3.directionFromRotation(xRot, yRot); }
	public Vec3 getLookAngle() { return getViewVector(1.0F); }
	public AABB getBoundingBox() {
		double half = type.getWidth() / 2.0;
		return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + type.getHeight(), getZ() + half);
	}
	public HitResult pick(double distance, float partialTick, boolean stopOnFluid) {
		Vec3 eye = getEyePosition();
		// stopOnFluid is ignored, so fluids never stop the ray; the game stops on fluids when it
		// is true.
		return level.clip(new ClipContext(eye, eye.add(getViewVector(partialTick).scale(distance)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this));
	}
	public double distanceToSqr(double x, double y, double z) { return position.distanceToSqr(new Vec3(x, y, z)); }
	public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position); }
	public float distanceTo(Entity other) { return (float) Math.sqrt(distanceToSqr(other)); }
	public boolean isAlive() { return !removed; }
	public boolean isRemoved() { return removed; }
	public void discard() { ejectPassengers(); stopRiding(); removed = true; }
	/**
	 * Always succeeds, with none of the game's checks on whether the vehicle can take this rider.
	 */
	public boolean startRiding(Entity vehicle) {
		stopRiding();
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		return true;
	}
	public void stopRiding() {
		if (vehicle != null) {
			vehicle.passengers.remove(this);
			Entity old = vehicle;
			vehicle = null;
			setPos(old.getX(), old.getY() + old.getType().getHeight(), old.getZ());
		}
	}
	public void ejectPassengers() {
		for (Entity passenger : new ArrayList<>(passengers)) { passenger.stopRiding(); }
	}
	@Nullable
	public Entity getVehicle() { return vehicle; }
	@Nullable
	public Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.get(0); }
	@Nullable
	public LivingEntity getControllingPassenger() { return null; }
	public void positionRider(Entity passenger) { passenger.setPos(getX(), getY() + type.getHeight(), getZ()); }
	/**
	 * Separate X, Y, Z, Yaw and Pitch keys; the game saves Pos and Rotation lists.
	 */
	public CompoundTag saveWithoutId(CompoundTag tag) {
		tag.putDouble("X", getX());
		tag.putDouble("Y", getY());
		tag.putDouble("Z", getZ());
		tag.putFloat("Yaw", yRot);
		tag.putFloat("Pitch", xRot);
		tag.putUUID("UUID", uuid);
		addAdditionalSaveData(tag);
		return tag;
	}
	public void load(CompoundTag tag) {
		moveTo(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"), tag.getFloat("Yaw"), tag.getFloat("Pitch"));
		if (tag.hasUUID("UUID")) { uuid = tag.getUUID("UUID"); }
		readAdditionalSaveData(tag);
	}
	@Override
	public String toString() { return type + " #" + id + String.format(" at %.2f %.2f %.2f", getX(), getY(), getZ()); }
}
