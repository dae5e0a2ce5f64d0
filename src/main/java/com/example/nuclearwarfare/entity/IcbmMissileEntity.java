/*
 * Flies a missile along a scripted path from a launch point to a synced target block, and on the
 * server it turns into a nuclear explosion where it first meets a block or nears the world floor.
 * Each tick places the missile by its progress along that path, not by velocity, until progress
 * reaches 1 and it drops straight down. Client and server compute the same path from the same
 * launch data, which travels in the spawn packet. Collisions and the explosion happen only on the
 * server. Saved data keeps the launch point, target and progress, so a reloaded missile resumes
 * where it was.
 */
package com.example.nuclearwarfare.entity;

import com.example.nuclearwarfare.item.NWItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.entity.IEntityWithComplexSpawn;

import org.jetbrains.annotations.Nullable;

public class IcbmMissileEntity extends ThrowableItemProjectile implements IEntityWithComplexSpawn {
    /**
     * The target block coordinates are synced entity data so that the client, which computes the
     * path itself, knows where the missile is heading.
     */
    private static final EntityDataAccessor<Integer> TARGET_X = SynchedEntityData.defineId(IcbmMissileEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Integer> TARGET_Y = SynchedEntityData.defineId(IcbmMissileEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Integer> TARGET_Z = SynchedEntityData.defineId(IcbmMissileEntity.class, EntityDataSerializers.INT);

    private double launchX;
    private double launchY;
    private double launchZ;
    private int flightTicks;
    /**
     * The 180-tick flight length applies only when the entity is built from the type constructor
     * and no spawn or save data replaces it.
     */
    private int maxFlightTicks = 180;
    private boolean terminalDive;

    public IcbmMissileEntity(EntityType<? extends IcbmMissileEntity> type, Level level) {
        super(type, level);
        this.noPhysics = true;
        this.setNoGravity(true);
    }

    public IcbmMissileEntity(Level level, @Nullable LivingEntity owner, Vec3 launchPos, int targetX, int targetY, int targetZ) {
        this(NWEntities.ICBM_MISSILE.get(), level);
        if (owner != null) {
            this.setOwner(owner);
        }

        this.launchX = launchPos.x;
        this.launchY = launchPos.y;
        this.launchZ = launchPos.z;
        this.setPos(launchPos);
        this.entityData.set(TARGET_X, targetX);
        this.entityData.set(TARGET_Y, targetY);
        this.entityData.set(TARGET_Z, targetZ);
        // This call must come after the launch fields above, because the flight time is measured
        // from them; 0.5 is added to aim at the centre of the target block.
        this.maxFlightTicks = computeFlightTicks(targetX + 0.5, targetZ + 0.5);
    }

    @Override
    protected Item getDefaultItem() {
        return NWItems.ICBM_TOP_ITEM.get();
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(TARGET_X, 0);
        builder.define(TARGET_Y, 64);
        builder.define(TARGET_Z, 0);
    }

    @Override
    public void tick() {
        super.tick();
        this.setNoGravity(true);
        // Zeroing velocity keeps the inherited projectile movement from shifting the missile, so
        // its position comes only from the setPos call at the end of this method.
        this.setDeltaMovement(Vec3.ZERO);

        Vec3 previousPos = this.position();
        double targetX = this.entityData.get(TARGET_X) + 0.5;
        double targetZ = this.entityData.get(TARGET_Z) + 0.5;

        double nextX;
        double nextY;
        double nextZ;

        if (!this.terminalDive) {
            this.flightTicks++;
            float progress = Mth.clamp((float) this.flightTicks / this.maxFlightTicks, 0.0F, 1.0F);
            double x = Mth.lerp(progress, this.launchX, targetX);
            double z = Mth.lerp(progress, this.launchZ, targetZ);

            double horizontalDistance = Math.sqrt((targetX - this.launchX) * (targetX - this.launchX)
                    + (targetZ - this.launchZ) * (targetZ - this.launchZ));
            // Example: a launch at X 0, Z 0 with target block X 1000, Z 0 gives a distance of
            // 1000.5, an arc height of min(140, 160.08) = 140 and a cruise rise of min(96, 100.05)
            // = 96. At progress 0.5 the height is launchY + 48 + 140 = launchY + 188, and at
            // progress 1 it is launchY + 96.
            double arcHeight = Math.max(24.0, Math.min(140.0, horizontalDistance * 0.16));
            double cruiseY = this.launchY + Math.max(36.0, Math.min(96.0, horizontalDistance * 0.1));
            double baseY = Mth.lerp(progress, this.launchY, cruiseY);
            double y = baseY + Math.sin(progress * Math.PI) * arcHeight;

            // The next tick's horizontal position is computed only to point the yaw along the
            // direction of travel; pitch then eases from -70 at launch to -15 at the end of the
            // arc.
            double nextProgress = Mth.clamp(progress + (1.0F / this.maxFlightTicks), 0.0F, 1.0F);
            double nx = Mth.lerp(nextProgress, this.launchX, targetX);
            double nz = Mth.lerp(nextProgress, this.launchZ, targetZ);

            float yaw = (float)(Mth.atan2(nz - z, nx - x) * (180D / Math.PI)) - 90.0F;
            this.setYRot(yaw);
            this.setXRot(-70.0F + progress * 55.0F);

            nextX = x;
            nextY = y;
            nextZ = z;

            // At the end of the arc the missile snaps to the exact target centre, and from the
            // next tick it follows the straight dive, falling 3.75 blocks per tick.
            if (progress >= 1.0F) {
                this.terminalDive = true;
                nextX = targetX;
                nextZ = targetZ;
            }
        } else {
            nextX = targetX;
            nextZ = targetZ;
            nextY = this.getY() - 3.75;
            this.setXRot(72.0F);
        }

        Vec3 nextPos = new Vec3(nextX, nextY, nextZ);

        // Impact is decided only on the server; the client moves along the same path and shows the
        // trail.
        if (!this.level().isClientSide) {
            // Tracing the segment between the old and new position against block collision shapes
            // catches terrain the missile passes between ticks, when it can move several blocks
            // per tick. Fluids are ignored, so water does not stop it.
            BlockHitResult hit = this.level().clip(new ClipContext(previousPos, nextPos, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
            if (hit.getType() != HitResult.Type.MISS) {
                this.explodeAt(hit.getLocation());
                return;
            }

            // The missile detonates one block above the minimum build height even without a hit,
            // so a missile that meets no block still ends.
            if (nextPos.y <= this.level().getMinBuildHeight() + 1) {
                this.explodeAt(nextPos);
                return;
            }
        }

        this.setPos(nextPos);

        if (this.level().isClientSide) {
            this.level().addParticle(ParticleTypes.SMOKE, nextX, nextY - 0.4, nextZ, 0.0, 0.03, 0.0);
            this.level().addParticle(ParticleTypes.FLAME, nextX, nextY - 0.7, nextZ, 0.0, 0.01, 0.0);
        }
    }

    private void explodeAt(Vec3 pos) {
        if (this.level() instanceof ServerLevel serverLevel) {
            // The explosion is spawned with no owner and the missile is discarded in the same
            // step; on a client level this does nothing.
            NuclearExplosion explosion = new NuclearExplosion(serverLevel, null, pos.x, pos.y, pos.z);
            serverLevel.addFreshEntity(explosion);
            this.discard();
        }
    }

    private int computeFlightTicks(double targetX, double targetZ) {
        double horizontalDistance = Math.sqrt((targetX - this.launchX) * (targetX - this.launchX)
                + (targetZ - this.launchZ) * (targetZ - this.launchZ));
        // The flight lasts one tick per eight blocks of horizontal distance, held between 80 and
        // 420 ticks. For example, 1000.5 blocks gives 125 ticks, while 200 blocks is raised to 80.
        return Mth.clamp((int)(horizontalDistance / 8.0), 80, 420);
    }

    /**
     * The client follows the same path, so it gets the launch point and the flight so far.
     */
    @Override
    public void writeSpawnData(RegistryFriendlyByteBuf buffer) {
        // The field order here must match readSpawnData exactly, because the buffer is read back
        // by position.
        buffer.writeDouble(this.launchX);
        buffer.writeDouble(this.launchY);
        buffer.writeDouble(this.launchZ);
        buffer.writeInt(this.flightTicks);
        buffer.writeInt(this.maxFlightTicks);
        buffer.writeBoolean(this.terminalDive);
    }

    @Override
    public void readSpawnData(RegistryFriendlyByteBuf additionalData) {
        this.launchX = additionalData.readDouble();
        this.launchY = additionalData.readDouble();
        this.launchZ = additionalData.readDouble();
        this.flightTicks = additionalData.readInt();
        this.maxFlightTicks = additionalData.readInt();
        this.terminalDive = additionalData.readBoolean();
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putDouble("LaunchX", this.launchX);
        tag.putDouble("LaunchY", this.launchY);
        tag.putDouble("LaunchZ", this.launchZ);
        tag.putInt("TargetX", this.entityData.get(TARGET_X));
        tag.putInt("TargetY", this.entityData.get(TARGET_Y));
        tag.putInt("TargetZ", this.entityData.get(TARGET_Z));
        tag.putInt("FlightTicks", this.flightTicks);
        tag.putInt("MaxFlightTicks", this.maxFlightTicks);
        tag.putBoolean("TerminalDive", this.terminalDive);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        this.launchX = tag.getDouble("LaunchX");
        this.launchY = tag.getDouble("LaunchY");
        this.launchZ = tag.getDouble("LaunchZ");
        this.entityData.set(TARGET_X, tag.getInt("TargetX"));
        this.entityData.set(TARGET_Y, tag.getInt("TargetY"));
        this.entityData.set(TARGET_Z, tag.getInt("TargetZ"));
        this.flightTicks = tag.getInt("FlightTicks");
        // This is held at 1 or more because tick divides by it to get progress, and a tag without
        // the key reads as 0.
        this.maxFlightTicks = Math.max(1, tag.getInt("MaxFlightTicks"));
        this.terminalDive = tag.getBoolean("TerminalDive");
    }
}
