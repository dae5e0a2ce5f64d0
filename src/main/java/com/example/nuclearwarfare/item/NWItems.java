/*
 * Registers a plain BlockItem for each block listed here, under the same name as its block, so the
 * blocks can be held and placed. Each entry is given the NWBlocks holder rather than a resolved
 * block, so the items are built only when the item register fires.
 */
package com.example.nuclearwarfare.item;

import com.example.nuclearwarfare.block.NWBlocks;

import net.minecraft.world.item.BlockItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The block item of every NWBlocks block, so that each can be placed.
 */
public class NWItems {
    /**
     * These holders resolve only after ITEMS has been attached to the mod bus and registration has
     * run, as NuclearWarfare's constructor arranges.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("nuclearwarfare");

    /**
     * Item names match block names, so the same id names both. The test's hold commands rely on
     * this, for example hold nuclearwarfare:terminal.
     */
    public static final DeferredItem<BlockItem> URANIUM_ORE_ITEM = ITEMS.registerSimpleBlockItem("uranium_ore", NWBlocks.URANIUM_ORE);
    public static final DeferredItem<BlockItem> DEEPSLATE_URANIUM_ORE_ITEM = ITEMS.registerSimpleBlockItem("deepslate_uranium_ore", NWBlocks.DEEPSLATE_URANIUM_ORE);
    public static final DeferredItem<BlockItem> PLUTONIUM_ORE_ITEM = ITEMS.registerSimpleBlockItem("plutonium_ore", NWBlocks.PLUTONIUM_ORE);
    public static final DeferredItem<BlockItem> DEEPSLATE_PLUTONIUM_ORE_ITEM = ITEMS.registerSimpleBlockItem("deepslate_plutonium_ore", NWBlocks.DEEPSLATE_PLUTONIUM_ORE);
    public static final DeferredItem<BlockItem> URANIUM_BLOCK_ITEM = ITEMS.registerSimpleBlockItem("uranium_block", NWBlocks.URANIUM_BLOCK);
    public static final DeferredItem<BlockItem> PLUTONIUM_BLOCK_ITEM = ITEMS.registerSimpleBlockItem("plutonium_block", NWBlocks.PLUTONIUM_BLOCK);
    public static final DeferredItem<BlockItem> RADIOACTIVE_BLOCK_ITEM = ITEMS.registerSimpleBlockItem("radioactive_block", NWBlocks.RADIOACTIVE_BLOCK);
    public static final DeferredItem<BlockItem> REACTOR_CASING_ITEM = ITEMS.registerSimpleBlockItem("reactor_casing", NWBlocks.REACTOR_CASING);
    public static final DeferredItem<BlockItem> LEAD_BLOCK_ITEM = ITEMS.registerSimpleBlockItem("lead_block", NWBlocks.LEAD_BLOCK);
    public static final DeferredItem<BlockItem> TERMINAL_ITEM = ITEMS.registerSimpleBlockItem("terminal", NWBlocks.TERMINAL);
    /**
     * The three launcher parts are separate items, and ICBMTopBlock.isAssembled recognises them
     * only when they are stacked base, middle, top in one column.
     */
    public static final DeferredItem<BlockItem> ICBM_BASE_ITEM = ITEMS.registerSimpleBlockItem("icbm_base", NWBlocks.ICBM_BASE);
    public static final DeferredItem<BlockItem> ICBM_MID_ITEM = ITEMS.registerSimpleBlockItem("icbm_mid", NWBlocks.ICBM_MID);

    /**
     * Also the item an in-flight IcbmMissileEntity is drawn as.
     */
    public static final DeferredItem<BlockItem> ICBM_TOP_ITEM = ITEMS.registerSimpleBlockItem("icbm_top", NWBlocks.ICBM_TOP);
}
