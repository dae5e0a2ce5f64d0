/*
 * Registers the stationary nuclear explosion and the ICBM missile as entity types with a deferred
 * register under the "nuclearwarfare" namespace.
 */
package com.example.nuclearwarfare.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * These are the mod's entity types.
 */
public class NWEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "nuclearwarfare");

    /**
     * The 32-block box matters beyond collision, because the explosion inflates this box to find
     * the entities it hurts and irradiates. The interval of Integer.MAX_VALUE means clients in
     * practice get no position updates for the motionless explosion.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<NuclearExplosion>> NUCLEAR_EXPLOSION =
            ENTITY_TYPES.register("nuclear_explosion",
                    () -> EntityType.Builder
                            .<NuclearExplosion>of(NuclearExplosion::new, MobCategory.MISC)
                            .sized(32.0F, 32.0F)
                            .clientTrackingRange(256)
                            .updateInterval(Integer.MAX_VALUE)
                            .build("nuclear_explosion"));

    /**
     * An update interval of 1 resends the missile's state every tick, keeping clients in step with
     * the path the server sets.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<IcbmMissileEntity>> ICBM_MISSILE =
            ENTITY_TYPES.register("icbm_missile",
                    () -> EntityType.Builder
                            .<IcbmMissileEntity>of(IcbmMissileEntity::new, MobCategory.MISC)
                            .sized(1.0F, 3.0F)
                            .clientTrackingRange(256)
                            .updateInterval(1)
                            .build("icbm_missile"));
}
