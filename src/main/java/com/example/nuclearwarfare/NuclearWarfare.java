package com.example.nuclearwarfare;

import com.example.nuclearwarfare.block.NWBlocks;
import com.example.nuclearwarfare.effect.NWEffects;
import com.example.nuclearwarfare.entity.NWEntities;
import com.example.nuclearwarfare.item.NWItems;
import com.example.nuclearwarfare.menu.NWMenus;
import com.example.nuclearwarfare.network.LaunchMissilePayload;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/**
 * Mod entry point. Every register of the mod, and its launch payload, is attached to the mod bus here.
 */
@Mod(NuclearWarfare.MOD_ID)
public class NuclearWarfare {
    public static final String MOD_ID = "nuclearwarfare";

    public NuclearWarfare(IEventBus modBus) {
        NWBlocks.BLOCKS.register(modBus);
        NWItems.ITEMS.register(modBus);
        NWEntities.ENTITY_TYPES.register(modBus);
        NWMenus.MENUS.register(modBus);
        NWEffects.MOB_EFFECTS.register(modBus);
        modBus.addListener(LaunchMissilePayload::register);
    }
}
