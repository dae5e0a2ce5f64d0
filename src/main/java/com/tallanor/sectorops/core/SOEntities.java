/*
 * Declares the mod's five entity types in a deferred register under the "sectorops" namespace:
 * three militia mobs in the monster category and two miscellaneous entities. Each holder builds
 * its type lazily through a supplier. The types therefore exist only once this register has been
 * attached to the mod event bus and the registry event has run, and a holder has nothing to return
 * before that.
 */
package com.tallanor.sectorops.core;

import com.tallanor.sectorops.content.entity.EmpChargeEntity;
import com.tallanor.sectorops.content.entity.MilitiaEngineerEntity;
import com.tallanor.sectorops.content.entity.MilitiaRadioOperatorEntity;
import com.tallanor.sectorops.content.entity.MilitiaRiflemanEntity;
import com.tallanor.sectorops.content.entity.ReconDroneEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class SOEntities {
    /**
     * Every holder below is added to this register when its static field initialises, which
     * happens as soon as the class is loaded.
     */
    public static final DeferredRegister<EntityType<?>> REGISTER =
            DeferredRegister.create(Registries.ENTITY_TYPE, "sectorops");

    /**
     * The three militia types share a player-sized hitbox, 0.6 wide by 1.99 tall. The MONSTER
     * category makes them count toward the hostile mob cap.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<MilitiaRiflemanEntity>> MILITIA_RIFLEMAN = REGISTER.register(
            "militia_rifleman",
            () -> EntityType.Builder.of(MilitiaRiflemanEntity::new, MobCategory.MONSTER)
                    .sized(0.6f, 1.99f)
                    .build("militia_rifleman"));

    public static final DeferredHolder<EntityType<?>, EntityType<MilitiaRadioOperatorEntity>> MILITIA_RADIO_OPERATOR = REGISTER.register(
            "militia_radio_operator",
            () -> EntityType.Builder.of(MilitiaRadioOperatorEntity::new, MobCategory.MONSTER)
                    .sized(0.6f, 1.99f)
                    .build("militia_radio_operator"));

    public static final DeferredHolder<EntityType<?>, EntityType<MilitiaEngineerEntity>> MILITIA_ENGINEER = REGISTER.register(
            "militia_engineer",
            () -> EntityType.Builder.of(MilitiaEngineerEntity::new, MobCategory.MONSTER)
                    .sized(0.6f, 1.99f)
                    .build("militia_engineer"));

    /**
     * Tracking range is in chunks and the update interval in ticks. Clients within 10 chunks get
     * the drone's position every tick, and its box is a flat 0.6 by 0.4.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ReconDroneEntity>> RECON_DRONE = REGISTER.register(
            "recon_drone",
            () -> EntityType.Builder.of(ReconDroneEntity::new, MobCategory.MISC)
                    .sized(0.6f, 0.4f)
                    .clientTrackingRange(10)
                    .updateInterval(1)
                    .build("recon_drone"));

    /**
     * The explicit type argument fixes the builder's generic type for the constructor reference.
     * Clients within 8 chunks are updated every 10 ticks, which is half a second at 20 ticks per
     * second.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<EmpChargeEntity>> EMP_CHARGE = REGISTER.register(
            "emp_charge",
            () -> EntityType.Builder.<EmpChargeEntity>of(EmpChargeEntity::new, MobCategory.MISC)
                    .sized(0.25f, 0.25f)
                    .clientTrackingRange(8)
                    .updateInterval(10)
                    .build("emp_charge"));

    private SOEntities() {
    }
}
