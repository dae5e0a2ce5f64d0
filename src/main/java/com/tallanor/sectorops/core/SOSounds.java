/*
 * Registers two sound events, an alarm and a drone ping, whose ids repeat their registry names in
 * the "sectorops" namespace.
 */
package com.tallanor.sectorops.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class SOSounds {
    public static final DeferredRegister<SoundEvent> REGISTER =
            DeferredRegister.create(Registries.SOUND_EVENT, "sectorops");

    /**
     * A variable-range event has no fixed hearing distance: how far it carries depends on the
     * volume it is played with.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> ALARM =
            REGISTER.register("alarm", () -> SoundEvent.createVariableRangeEvent(
                    ResourceLocation.fromNamespaceAndPath("sectorops", "alarm")));

    public static final DeferredHolder<SoundEvent, SoundEvent> DRONE_PING =
            REGISTER.register("drone_ping", () -> SoundEvent.createVariableRangeEvent(
                    ResourceLocation.fromNamespaceAndPath("sectorops", "drone_ping")));

    private SOSounds() {
    }
}
