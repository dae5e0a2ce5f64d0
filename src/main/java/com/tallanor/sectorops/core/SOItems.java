/*
 * Registers the mod's items in a deferred item register: block items for four blocks from
 * SOBlocks, single-stack tools backed by their own item classes, stackable EMP charges, plain
 * crafting items, and spawn eggs for the three militia entity types. Every entry is a supplier, so
 * nothing is built until the item registry event runs. Any holder from another register that an
 * entry reads must be resolvable by then.
 */
package com.tallanor.sectorops.core;

import com.tallanor.sectorops.content.item.BinocularsItem;
import com.tallanor.sectorops.content.item.DroneControllerItem;
import com.tallanor.sectorops.content.item.EmpChargeItem;
import com.tallanor.sectorops.content.item.RangefinderItem;
import com.tallanor.sectorops.content.item.SignalScannerItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class SOItems {
    /**
     * createItems gives the item-specific register, which offers registerSimpleBlockItem and
     * returns DeferredItem holders.
     */
    public static final DeferredRegister.Items REGISTER =
            DeferredRegister.createItems("sectorops");

    /**
     * Each block item takes its block's name and default item properties, and the block holder is
     * read only when the item is built.
     */
    public static final DeferredItem<BlockItem> COMMAND_NODE_ITEM =
            REGISTER.registerSimpleBlockItem("command_node", SOBlocks.COMMAND_NODE);

    public static final DeferredItem<BlockItem> ALARM_LIGHT_ITEM =
            REGISTER.registerSimpleBlockItem("alarm_light", SOBlocks.ALARM_LIGHT);

    public static final DeferredItem<BlockItem> JAMMER_ITEM =
            REGISTER.registerSimpleBlockItem("jammer", SOBlocks.JAMMER);

    public static final DeferredItem<BlockItem> BARBED_WIRE_ITEM =
            REGISTER.registerSimpleBlockItem("barbed_wire", SOBlocks.BARBED_WIRE);

    /**
     * stacksTo(1) limits each of these tools to one per slot.
     */
    public static final DeferredItem<Item> BINOCULARS =
            REGISTER.register("binoculars", () -> new BinocularsItem(new Item.Properties().stacksTo(1)));

    public static final DeferredItem<Item> RANGEFINDER =
            REGISTER.register("rangefinder", () -> new RangefinderItem(new Item.Properties().stacksTo(1)));

    public static final DeferredItem<Item> SIGNAL_SCANNER =
            REGISTER.register("signal_scanner", () -> new SignalScannerItem(new Item.Properties().stacksTo(1)));

    public static final DeferredItem<Item> DRONE_CONTROLLER =
            REGISTER.register("drone_controller", () -> new DroneControllerItem(new Item.Properties().stacksTo(1)));

    /**
     * EMP charges stack to 16 rather than the default 64.
     */
    public static final DeferredItem<Item> EMP_CHARGE =
            REGISTER.register("emp_charge", () -> new EmpChargeItem(new Item.Properties().stacksTo(16)));

    /**
     * Plain items with no behaviour of their own use default properties and stack to 64.
     */
    public static final DeferredItem<Item> BATTERY = REGISTER.register("battery", () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> BLUEPRINT_TOKEN =
            REGISTER.register("blueprint_token", () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> AMMO_SCRAPS =
            REGISTER.register("ammo_scraps", () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> INTEL_FOLDER =
            REGISTER.register("intel_folder", () -> new Item(new Item.Properties()));

    /**
     * The two hex numbers are the egg's base and spot colours as packed RGB.
     * SOEntities.MILITIA_RIFLEMAN.get() runs inside the supplier, so it resolves only if the
     * entity type registry has already been filled when items are built.
     */
    public static final DeferredItem<Item> MILITIA_RIFLEMAN_SPAWN_EGG =
            REGISTER.register("militia_rifleman_spawn_egg",
                    () -> new SpawnEggItem(SOEntities.MILITIA_RIFLEMAN.get(), 0x4A6A7E, 0x1E232B,
                            new Item.Properties()));

    public static final DeferredItem<Item> MILITIA_RADIO_OPERATOR_SPAWN_EGG =
            REGISTER.register("militia_radio_operator_spawn_egg",
                    () -> new SpawnEggItem(SOEntities.MILITIA_RADIO_OPERATOR.get(), 0x708090, 0x222222,
                            new Item.Properties()));

    public static final DeferredItem<Item> MILITIA_ENGINEER_SPAWN_EGG =
            REGISTER.register("militia_engineer_spawn_egg",
                    () -> new SpawnEggItem(SOEntities.MILITIA_ENGINEER.get(), 0x8C6B3A, 0x2B2B2B,
                            new Item.Properties()));

    private SOItems() {
    }
}
