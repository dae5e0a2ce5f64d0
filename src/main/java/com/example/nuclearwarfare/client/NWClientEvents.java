/*
 * Binds client-side visuals on the mod event bus, only in the client distribution. The nuclear
 * explosion entity gets a renderer that draws nothing, the missile is drawn as a thrown item, and
 * the terminal menu type opens the terminal screen.
 */
package com.example.nuclearwarfare.client;

import com.example.nuclearwarfare.entity.NWEntities;
import com.example.nuclearwarfare.menu.NWMenus;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = "nuclearwarfare", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class NWClientEvents {
    private NWClientEvents() {
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(NWEntities.NUCLEAR_EXPLOSION.get(), NoopRenderer::new);
        // ThrownItemRenderer draws the missile's item stack, and when no stack has been set that
        // stack is the ICBM top item from getDefaultItem.
        event.registerEntityRenderer(NWEntities.ICBM_MISSILE.get(), ThrownItemRenderer::new);
    }

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        event.register(NWMenus.TERMINAL.get(), TerminalScreen::new);
    }
}
