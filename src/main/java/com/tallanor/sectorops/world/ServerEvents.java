/*
 * Drives the per-player sector loop on the server. Every 100 game ticks, each player may draw a
 * militia patrol, weighted by the owner of their sector, and a new enemy outpost nearby. Every
 * player tick resends nearby sectors, moves a 0-100 detection score by militia sightlines and runs
 * an alarm countdown that lights, then darkens, outpost alarm lights. Per-player state sits in
 * static in-memory maps keyed by UUID, shared by all levels.
 */
package com.tallanor.sectorops.world;

import com.tallanor.sectorops.content.block.entity.AlarmLightBlockEntity;
import com.tallanor.sectorops.content.entity.MilitiaEngineerEntity;
import com.tallanor.sectorops.content.entity.MilitiaRadioOperatorEntity;
import com.tallanor.sectorops.content.entity.MilitiaRiflemanEntity;
import com.tallanor.sectorops.content.entity.ReconDroneEntity;
import com.tallanor.sectorops.core.SOConfig;
import com.tallanor.sectorops.core.SOEntities;
import com.tallanor.sectorops.network.DetectionAlarmPayload;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

public final class ServerEvents {
    /**
     * Last sector key synced to each player, used to resend on sector change.
     */
    private static final Map<UUID, Long> LAST_SYNC_SECTOR = new HashMap<>();
    /**
     * Detection score per player, kept within 0..100.
     */
    private static final Map<UUID, Float> DETECTION = new HashMap<>();
    /**
     * Alarm countdown per player in ticks, 0 when no alarm, at most 200.
     */
    private static final Map<UUID, Integer> ALARM_TICKS = new HashMap<>();
    /**
     * Where each player's alarm was last raised, used to switch the same alarms off later.
     */
    private static final Map<UUID, BlockPos> ALARM_POS = new HashMap<>();

    private ServerEvents() {
    }

    public static void register(IEventBus modBus) {
        modBus.addListener(ServerEvents::onAttributes);
    }

    /**
     * Builds and registers the attribute sets of the three militia types and the recon drone.
     */
    public static void onAttributes(EntityAttributeCreationEvent event) {
        event.put(SOEntities.MILITIA_RIFLEMAN.get(), MilitiaRiflemanEntity.createAttributes().build());
        event.put(SOEntities.MILITIA_RADIO_OPERATOR.get(), MilitiaRadioOperatorEntity.createAttributes().build());
        event.put(SOEntities.MILITIA_ENGINEER.get(), MilitiaEngineerEntity.createAttributes().build());
        event.put(SOEntities.RECON_DRONE.get(), ReconDroneEntity.createAttributes().build());
    }

    public static void onLevelTick(LevelTickEvent.Post event) {
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }
        long gameTime = level.getGameTime();
        // Patrol and outpost rolls happen only on game times divisible by 100, once per 5 seconds
        // at 20 ticks per second.
        if (gameTime % 100L != 0L) {
            return;
        }

        for (ServerPlayer player : level.players()) {
            SectorPos current = SectorPos.fromBlock(player.blockPosition());
            SectorData sectorData = SectorManager.getSector(level, current);
            RandomSource random = level.random;
            double chance = SOConfig.PATROL_SPAWN_RATE.get();
            // The patrol chance doubles in an enemy sector and drops to a quarter in a player
            // sector; a rate of 0.1 gives 0.2 and 0.025.
            if (sectorData.owner() == FactionOwner.ENEMY) {
                chance *= 2.0;
            } else if (sectorData.owner() == FactionOwner.PLAYER) {
                chance *= 0.25;
            }
            if (random.nextDouble() < chance) {
                // One or two militia spawn around a point up to 16 blocks off the player
                // horizontally.
                spawnReinforcements(level, player.blockPosition().offset(random.nextIntBetweenInclusive(-16, 16), 0, random.nextIntBetweenInclusive(-16, 16)), 1 + random.nextInt(2));
            }

            if (random.nextDouble() < SOConfig.OUTPOST_SPAWN_FREQUENCY.get()) {
                // The outpost candidate is up to 96 blocks off horizontally, then moved to the
                // worldgen surface height.
                BlockPos spawn = player.blockPosition().offset(random.nextIntBetweenInclusive(-96, 96), 0, random.nextIntBetweenInclusive(-96, 96));
                spawn = level.getHeightmapPos(Heightmap.Types.WORLD_SURFACE_WG, spawn);
                // Rejected when the surface is within four blocks of the world bottom or any
                // outpost node is within 128 blocks.
                if (spawn.getY() > level.getMinBuildHeight() + 4 && OutpostManager.nearbyOutposts(level, spawn, 128).isEmpty()) {
                    OutpostType type = random.nextBoolean() ? OutpostType.RADIO : OutpostType.RADAR;
                    OutpostManager.spawnOutpost(level, spawn, type);
                }
            }
        }
    }

    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || !(player.level() instanceof ServerLevel level)) {
            return;
        }

        SectorPos sectorPos = SectorPos.fromBlock(player.blockPosition());
        long key = sectorPos.asLong();
        Long last = LAST_SYNC_SECTOR.put(player.getUUID(), key);
        // put stores the new key and returns the old one, so this resends on the first tick, on
        // entering another sector, and every 40 game ticks regardless.
        if (last == null || last != key || level.getGameTime() % 40L == 0L) {
            SectorManager.syncForPlayer(player);
        }

        float detection = DETECTION.getOrDefault(player.getUUID(), 0.0F);
        boolean seen = isSeenByMilitia(level, player);
        // Each seen tick adds 1.5 and each unseen tick removes 1; from 0, 67 seen ticks reach the
        // 100 cap (66 give 99).
        detection += seen ? 1.5F : -1.0F;
        detection = Math.max(0.0F, Math.min(100.0F, detection));
        DETECTION.put(player.getUUID(), detection);

        // Full detection raises the alarm for 200 ticks; alarms switch off when it runs out
        int alarm = ALARM_TICKS.getOrDefault(player.getUUID(), 0);
        // While detection stays at 100, the timer is held at 200 and alarms are re-lit every tick.
        // Once detection drops, it counts down. At 0, alarms near where they were last lit are
        // switched off, wherever the player is by then.
        if (detection >= 100.0F) {
            alarm = 200;
            ALARM_POS.put(player.getUUID(), player.blockPosition());
            activateNearbyAlarms(level, player.blockPosition(), true);
        } else if (alarm > 0) {
            alarm--;
            if (alarm == 0) {
                activateNearbyAlarms(level, ALARM_POS.get(player.getUUID()), false);
            }
        }
        ALARM_TICKS.put(player.getUUID(), alarm);

        // Every 10 game ticks the client gets the detection score and remaining alarm ticks.
        if (level.getGameTime() % 10L == 0L) {
            PacketDistributor.sendToPlayer(player, new DetectionAlarmPayload(detection, alarm));
        }
    }

    /**
     * A player who leaves during the alarm switches off the alarms that were lit.
     */
    public static void onLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player && player.level() instanceof ServerLevel level
                && ALARM_TICKS.getOrDefault(player.getUUID(), 0) > 0) {
            // Zeroing the timer leaves no countdown pending if the player returns, so these alarms
            // are switched off only here.
            ALARM_TICKS.put(player.getUUID(), 0);
            activateNearbyAlarms(level, ALARM_POS.get(player.getUUID()), false);
        }
    }

    /**
     * Returns true at the first militia rifleman, radio operator or engineer within 40 blocks with
     * line of sight, which then targets the player; other mobs do not count.
     */
    private static boolean isSeenByMilitia(ServerLevel level, ServerPlayer player) {
        TargetingConditions conditions = TargetingConditions.forCombat().range(40.0D).ignoreInvisibilityTesting();
        for (Mob mob : level.getNearbyEntities(Mob.class, conditions, player, player.getBoundingBox().inflate(40.0D))) {
            if (mob.getType() == SOEntities.MILITIA_RIFLEMAN.get() || mob.getType() == SOEntities.MILITIA_RADIO_OPERATOR.get() || mob.getType() == SOEntities.MILITIA_ENGINEER.get()) {
                if (mob.hasLineOfSight(player)) {
                    mob.setTarget(player);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Switches alarm lights of outposts within 192 blocks of center; captured outposts are always
     * set unlit, even when active is true.
     */
    private static void activateNearbyAlarms(ServerLevel level, BlockPos center, boolean active) {
        for (OutpostRecord outpost : OutpostManager.nearbyOutposts(level, center, 192)) {
            if (level.getBlockEntity(outpost.alarmPos()) instanceof AlarmLightBlockEntity alarm) {
                alarm.setLit(active && !outpost.captured());
            }
        }
    }

    /**
     * Spawns amount militia, each type with equal chance, each within 8 blocks of around on the
     * motion-blocking surface; a mob that fails to create is skipped.
     */
    public static void spawnReinforcements(ServerLevel level, BlockPos around, int amount) {
        RandomSource random = level.random;
        for (int i = 0; i < amount; i++) {
            int roll = random.nextInt(3);
            LivingEntity mob;
            if (roll == 0) {
                mob = SOEntities.MILITIA_RIFLEMAN.get().create(level);
            } else if (roll == 1) {
                mob = SOEntities.MILITIA_RADIO_OPERATOR.get().create(level);
            } else {
                mob = SOEntities.MILITIA_ENGINEER.get().create(level);
            }
            if (mob != null) {
                BlockPos pos = level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, around.offset(random.nextIntBetweenInclusive(-8, 8), 0, random.nextIntBetweenInclusive(-8, 8)));
                // Placed at the block's centre, one block above the heightmap position, with a
                // random yaw.
                mob.moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, random.nextFloat() * 360.0F, 0.0F);
                level.addFreshEntity(mob);
            }
        }
    }

    /**
     * True while the alarm countdown runs, including the whole time detection stays at 100.
     */
    public static boolean isPlayerAlarmed(UUID playerId) {
        return ALARM_TICKS.getOrDefault(playerId, 0) > 0;
    }
}
