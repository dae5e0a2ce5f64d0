/*
 * Registers one creative tab under the sectorops namespace that lists sixteen of the mod's items,
 * with the binoculars as its icon. The icon and the display list are lambdas that run when the tab
 * is built or shown, so the SOItems holders they read are resolved by then rather than at class
 * load.
 */
package com.tallanor.sectorops.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class SOCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> REGISTER = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "sectorops");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> SECTOR_OPS_TAB = REGISTER.register("sector_ops", () -> CreativeModeTab.builder()
        .title(Component.translatable("itemGroup.sectorops"))
        .icon(() -> SOItems.BINOCULARS.toStack())
        .displayItems((params, output) -> {
            // The order of the accept calls is the order the items appear in the tab.
            output.accept(SOItems.BINOCULARS);
            output.accept(SOItems.RANGEFINDER);
            output.accept(SOItems.SIGNAL_SCANNER);
            output.accept(SOItems.DRONE_CONTROLLER);
            output.accept(SOItems.EMP_CHARGE);
            output.accept(SOItems.BATTERY);
            output.accept(SOItems.BLUEPRINT_TOKEN);
            output.accept(SOItems.AMMO_SCRAPS);
            output.accept(SOItems.INTEL_FOLDER);
            output.accept(SOItems.COMMAND_NODE_ITEM);
            output.accept(SOItems.ALARM_LIGHT_ITEM);
            output.accept(SOItems.JAMMER_ITEM);
            output.accept(SOItems.BARBED_WIRE_ITEM);
            output.accept(SOItems.MILITIA_RIFLEMAN_SPAWN_EGG);
            output.accept(SOItems.MILITIA_RADIO_OPERATOR_SPAWN_EGG);
            output.accept(SOItems.MILITIA_ENGINEER_SPAWN_EGG);
        })
        .build());

    private SOCreativeTabs() {
    }
}
