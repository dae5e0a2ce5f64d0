/*
 * Registers the jammer's container menu type in the mod's menu registry.
 */
package com.tallanor.sectorops.core;

import com.tallanor.sectorops.content.menu.JammerMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class SOMenus {
    public static final DeferredRegister<MenuType<?>> REGISTER =
            DeferredRegister.create(Registries.MENU, "sectorops");

    /**
     * The NeoForge factory passes the window id, player inventory and a buffer to JammerMenu::new,
     * so the client-side menu can read extra data the server writes when opening it.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<JammerMenu>> JAMMER_MENU =
            REGISTER.register("jammer_menu", () -> IMenuTypeExtension.create(JammerMenu::new));

    private SOMenus() {
    }
}
