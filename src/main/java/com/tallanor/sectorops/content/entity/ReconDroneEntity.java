/*
 * A rideable flying mob steered by a riding player and limited by a synced battery counter. The
 * battery starts at 1200 ticks and drains by one on each server tick only while a player controls
 * the drone. At zero the drone ejects its riders and removes itself. getControllingPassenger hands
 * control to a riding player, and the vanilla ridden-movement hooks then use tickRidden to copy
 * the rider's rotation and getRiddenInput and getRiddenSpeed to turn the rider's pitch and input
 * into flight. The battery is saved and loaded under the Battery tag.
 */
package com.tallanor.sectorops.content.entity;

import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ReconDroneEntity extends PathfinderMob {
    /**
     * Synced entity data, so client and server both read the same remaining charge through
     * getBatteryTicks.
     */
    private static final net.minecraft.network.syncher.EntityDataAccessor<Integer> BATTERY = SynchedEntityData.defineId(ReconDroneEntity.class, EntityDataSerializers.INT);

    public ReconDroneEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        this.noPhysics = false;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
            .add(Attributes.MAX_HEALTH, 8.0)
            .add(Attributes.FLYING_SPEED, 0.6)
            .add(Attributes.MOVEMENT_SPEED, 0.35);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // New drones start with 1200 ticks, one minute of piloted flight at 20 ticks per second.
        builder.define(BATTERY, 1200);
    }

    @Override
    public boolean isNoGravity() {
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        // Together with the isNoGravity override, this keeps gravity off on every tick.
        this.setNoGravity(true);
        if (!level().isClientSide) {
            if (this.getControllingPassenger() instanceof Player) {
                // Drains only while a player pilots the drone; an unridden drone keeps its charge.
                int battery = entityData.get(BATTERY) - 1;
                entityData.set(BATTERY, battery);
                // Using <= also catches a value already at or below zero, such as one loaded from
                // a save.
                if (battery <= 0) {
                    this.ejectPassengers();
                    this.discard();
                }
            }
        }
    }

    /**
     * The riding player steers the drone. Mob alone gives control to a Mob passenger only.
     */
    @Override
    public LivingEntity getControllingPassenger() {
        return this.getFirstPassenger() instanceof Player player ? player : super.getControllingPassenger();
    }

    @Override
    protected void tickRidden(Player player, Vec3 travelVector) {
        super.tickRidden(player, travelVector);
        this.setYRot(player.getYRot());
        this.setXRot(player.getXRot());
    }

    /**
     * Flies the way the rider looks: forward input climbs or dives with the rider's pitch.
     */
    @Override
    protected Vec3 getRiddenInput(Player player, Vec3 travelVector) {
        double pitch = Math.toRadians(player.getXRot());
        // Forward input is split by pitch. At pitch 0 it is all forward (z = zza). At pitch 90,
        // looking straight down, sin gives 1, so y = -zza and the drone dives. Strafe input xxa
        // passes through unchanged.
        return new Vec3(player.xxa, -Math.sin(pitch) * player.zza, Math.cos(pitch) * player.zza);
    }

    @Override
    protected float getRiddenSpeed(Player player) {
        // Ridden speed comes from FLYING_SPEED (0.6 by default), not from MOVEMENT_SPEED.
        return (float) this.getAttributeValue(Attributes.FLYING_SPEED);
    }

    public int getBatteryTicks() {
        return entityData.get(BATTERY);
    }

    @Override
    public void addAdditionalSaveData(net.minecraft.nbt.CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("Battery", getBatteryTicks());
    }

    @Override
    public void readAdditionalSaveData(net.minecraft.nbt.CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // A save without the Battery key reads as 0, so that drone is discarded on the first tick
        // a player pilots it.
        entityData.set(BATTERY, tag.getInt("Battery"));
    }
}
