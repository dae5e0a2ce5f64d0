package com.example.nuclearwarfare.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * These are the mod's entity types. The double casts only narrow the builder's wildcard type so it
 * fits the holder fields.
 */
public class NWEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "nuclearwarfare");

    /**
     * NuclearExplosion inflates this 32-block box for its area searches. An update interval of
     * Integer.MAX_VALUE sends no position updates after spawning.
     */
    @SuppressWarnings("unchecked")
    public static final DeferredHolder<EntityType<?>, EntityType<NuclearExplosion>> NUCLEAR_EXPLOSION =
            ENTITY_TYPES.register("nuclear_explosion",
                    () -> (EntityType<NuclearExplosion>) (EntityType<?>) EntityType.Builder
                            .of(NuclearExplosion::new, MobCategory.MISC)
                            .sized(32.0F, 32.0F)
                            .clientTrackingRange(256)
                            .updateInterval(Integer.MAX_VALUE)
                            .build("nuclear_explosion"));

    /**
     * Position is sent every tick because the missile moves by setPos with zero velocity, which
     * leaves clients nothing to extrapolate from.
     */
    @SuppressWarnings("unchecked")
    public static final DeferredHolder<EntityType<?>, EntityType<IcbmMissileEntity>> ICBM_MISSILE =
            ENTITY_TYPES.register("icbm_missile",
                    () -> (EntityType<IcbmMissileEntity>) (EntityType<?>) EntityType.Builder
                            .<IcbmMissileEntity>of(IcbmMissileEntity::new, MobCategory.MISC)
                            .sized(1.0F, 3.0F)
                            .clientTrackingRange(256)
                            .updateInterval(1)
                            .build("icbm_missile"));
}
