/*
 * Registers the mod's blocks with a deferred register under the "nuclearwarfare" namespace. Each
 * entry holds a supplier that builds the block only when the registry runs, and the returned
 * holder resolves to that block afterwards. Most entries are plain blocks whose properties are
 * copied in full from a vanilla block (iron ore, deepslate iron ore, iron block or obsidian), and
 * they drop nothing unless mined with the right tool. The terminal and the three ICBM stack parts
 * use their own block classes and also turn occlusion off.
 */
package com.example.nuclearwarfare.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NWBlocks {
    /**
     * Nothing below exists in the game until this register is attached to the mod event bus, and
     * the holders have no block to return before registration has run.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("nuclearwarfare");
    
    // Ore Blocks
    public static final DeferredBlock<Block> URANIUM_ORE = BLOCKS.register("uranium_ore",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE)
                    .requiresCorrectToolForDrops()));
    
    /**
     * The deepslate variants copy the deepslate iron ore properties, so they take that block's
     * hardness and sound rather than those of the stone ore.
     */
    public static final DeferredBlock<Block> DEEPSLATE_URANIUM_ORE = BLOCKS.register("deepslate_uranium_ore",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_IRON_ORE)
                    .requiresCorrectToolForDrops()));
    
    public static final DeferredBlock<Block> PLUTONIUM_ORE = BLOCKS.register("plutonium_ore",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE)
                    .requiresCorrectToolForDrops()));
    
    public static final DeferredBlock<Block> DEEPSLATE_PLUTONIUM_ORE = BLOCKS.register("deepslate_plutonium_ore",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_IRON_ORE)
                    .requiresCorrectToolForDrops()));
    
    // Processed Material Blocks
    public static final DeferredBlock<Block> URANIUM_BLOCK = BLOCKS.register("uranium_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)
                    .requiresCorrectToolForDrops()));
    
    public static final DeferredBlock<Block> PLUTONIUM_BLOCK = BLOCKS.register("plutonium_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)
                    .requiresCorrectToolForDrops()));
    
    /**
     * Copying obsidian gives this block obsidian's hardness and blast resistance, not the
     * iron-block values the other material blocks use.
     */
    public static final DeferredBlock<Block> RADIOACTIVE_BLOCK = BLOCKS.register("radioactive_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OBSIDIAN)
                    .requiresCorrectToolForDrops()));
    
    // Reactor and Structure Blocks
    public static final DeferredBlock<Block> REACTOR_CASING = BLOCKS.register("reactor_casing",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)
                    .requiresCorrectToolForDrops()));
    
    public static final DeferredBlock<Block> LEAD_BLOCK = BLOCKS.register("lead_block",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)
                    .requiresCorrectToolForDrops()));

    /**
     * noOcclusion stops this block from hiding the faces of the blocks next to it, so those faces
     * are still drawn around it.
     */
    public static final DeferredBlock<Block> TERMINAL = BLOCKS.register("terminal",
        () -> new TerminalBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)
            .requiresCorrectToolForDrops().noOcclusion()));

    // ICBM multi-block system
    public static final DeferredBlock<Block> ICBM_BASE = BLOCKS.register("icbm_base",
        () -> new ICBMBaseBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)
            .requiresCorrectToolForDrops().noOcclusion()));

    /**
     * The base, middle and top of the ICBM stack are separate blocks with their own classes, but
     * they share the same iron-block properties and non-occluding setting.
     */
    public static final DeferredBlock<Block> ICBM_MID = BLOCKS.register("icbm_mid",
        () -> new ICBMMiddleBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)
            .requiresCorrectToolForDrops().noOcclusion()));

    public static final DeferredBlock<Block> ICBM_TOP = BLOCKS.register("icbm_top",
        () -> new ICBMTopBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK)
            .requiresCorrectToolForDrops().noOcclusion()));
}
