/*
 * Defines the mod's common config: seven bounded numeric settings built on one shared builder,
 * then frozen into SPEC, which register hands to the mod container. Static fields initialise top
 * to bottom, so every value has to be defined on BUILDER before the SPEC line builds it.
 */
package com.tallanor.sectorops.core;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class SOConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Default 8 chunks is 128 blocks; allowed range 1 to 64 chunks.
     */
    public static final ModConfigSpec.IntValue SECTOR_SIZE_CHUNKS = BUILDER
        .comment("Sector size in chunks")
        .defineInRange("sectorSizeChunks", 8, 1, 64);

    public static final ModConfigSpec.DoubleValue PATROL_SPAWN_RATE = BUILDER
        .comment("Base patrol spawn chance per check")
        .defineInRange("patrolSpawnRate", 0.08, 0.0, 1.0);

    public static final ModConfigSpec.IntValue JAMMER_RADIUS = BUILDER
        .comment("Jammer radius in blocks")
        .defineInRange("jammerRadius", 48, 4, 256);

    public static final ModConfigSpec.IntValue JAMMER_HEAT_PER_TICK = BUILDER
        .comment("Jammer heat rise per tick when active")
        .defineInRange("jammerHeatPerTick", 1, 1, 20);

    public static final ModConfigSpec.IntValue JAMMER_COOL_PER_TICK = BUILDER
        .comment("Jammer cool per tick when inactive")
        .defineInRange("jammerCoolPerTick", 2, 1, 20);

    public static final ModConfigSpec.IntValue JAMMER_POWER_DURATION = BUILDER
        .comment("Battery power duration in ticks")
        .defineInRange("jammerPowerDuration", 1200, 20, 72000);

    public static final ModConfigSpec.IntValue CAPTURE_TIME_SECONDS = BUILDER
        .comment("Outpost capture time in seconds")
        .defineInRange("captureTimeSeconds", 20, 1, 600);

    public static final ModConfigSpec.DoubleValue OUTPOST_SPAWN_FREQUENCY = BUILDER
        .comment("Outpost spawn chance per sector check")
        .defineInRange("outpostSpawnFrequency", 0.02, 0.0, 1.0);

    public static final ModConfigSpec SPEC = BUILDER.build();

    private SOConfig() {
    }

    public static void register(ModContainer container) {
        // COMMON type, so the same settings load on both client and server.
        container.registerConfig(ModConfig.Type.COMMON, SPEC);
    }
}
