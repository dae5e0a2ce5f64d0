/*
 * Registers the mod's radiation effect under the nuclearwarfare namespace. RADIATION resolves only
 * after MOB_EFFECTS has been attached to the mod bus and registration has run.
 */
package com.example.nuclearwarfare.effect;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NWEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, "nuclearwarfare");

    public static final DeferredHolder<MobEffect, MobEffect> RADIATION =
            MOB_EFFECTS.register("radiation", () -> new RadiationEffect(MobEffectCategory.HARMFUL, 0x7FFF00));
}
