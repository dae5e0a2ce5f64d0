/*
 * Mod entry point that the loader constructs with the mod event bus and container, wiring all of
 * the mod's parts into the game once at startup. It registers the config first, then attaches
 * every deferred content register and the network and server-event setup to the mod bus. It then
 * adds gameplay listeners (commands, level and player ticks, logout) to the global game bus.
 * Client-side listeners for input, HUD drawing, field of view and state reset are added only when
 * running on a client.
 */
package com.tallanor.sectorops;

import com.tallanor.sectorops.client.ClientInit;
import com.tallanor.sectorops.client.ClientState;
import com.tallanor.sectorops.core.SOBlockEntities;
import com.tallanor.sectorops.core.SOBlocks;
import com.tallanor.sectorops.core.SOCommands;
import com.tallanor.sectorops.core.SOConfig;
import com.tallanor.sectorops.core.SOCreativeTabs;
import com.tallanor.sectorops.core.SOEntities;
import com.tallanor.sectorops.core.SOItems;
import com.tallanor.sectorops.core.SOMenus;
import com.tallanor.sectorops.core.SOSounds;
import com.tallanor.sectorops.network.SONetwork;
import com.tallanor.sectorops.world.ServerEvents;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod(SectorOps.MOD_ID)
public class SectorOps {
    public static final String MOD_ID = "sectorops";

    public SectorOps(IEventBus modBus, ModContainer container) {
        SOConfig.register(container);

        // Deferred registers must be attached to the mod bus here in the constructor so their
        // entries exist when the registry events fire later in loading.
        SOBlocks.REGISTER.register(modBus);
        SOItems.REGISTER.register(modBus);
        SOEntities.REGISTER.register(modBus);
        SOBlockEntities.REGISTER.register(modBus);
        SOMenus.REGISTER.register(modBus);
        SOSounds.REGISTER.register(modBus);
        SOCreativeTabs.REGISTER.register(modBus);

        SONetwork.register(modBus);
        ServerEvents.register(modBus);

        // These go on NeoForge.EVENT_BUS, the game bus, not modBus: commands and tick or logout
        // events are posted there during play, not during mod loading.
        NeoForge.EVENT_BUS.addListener(SOCommands::register);
        NeoForge.EVENT_BUS.addListener(ServerEvents::onLevelTick);
        NeoForge.EVENT_BUS.addListener(ServerEvents::onPlayerTick);
        NeoForge.EVENT_BUS.addListener(ServerEvents::onLoggedOut);

        // Gating on the physical side keeps ClientInit and other client-only classes from being
        // loaded on a dedicated server.
        if (FMLEnvironment.dist.isClient()) {
            ClientInit.register(modBus);
            NeoForge.EVENT_BUS.addListener(ClientInit::onClientTick);
            NeoForge.EVENT_BUS.addListener(ClientInit::onRenderHud);
            NeoForge.EVENT_BUS.addListener(ClientInit::onFov);
            // Leaving a world drops the synced data, so the next world starts with none.
            NeoForge.EVENT_BUS.addListener(ClientPlayerNetworkEvent.LoggingOut.class, event -> ClientState.clear());
        }
    }
}
