/*
 * Registers the sectorops blocks: three backed by their own classes and a plain barbed wire block.
 * The holders resolve only after REGISTER has been attached to the mod bus and registration has
 * run.
 */
package com.tallanor.sectorops.core;

import com.tallanor.sectorops.content.block.AlarmLightBlock;
import com.tallanor.sectorops.content.block.CommandNodeBlock;
import com.tallanor.sectorops.content.block.JammerBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class SOBlocks {
    public static final DeferredRegister.Blocks REGISTER =
            DeferredRegister.createBlocks("sectorops");

    /**
     * strength sets hardness and blast resistance to 5.0. requiresCorrectToolForDrops means the
     * block drops nothing unless it is mined with a suitable tool.
     */
    public static final DeferredBlock<Block> COMMAND_NODE = REGISTER.register("command_node",
            () -> new CommandNodeBlock(BlockBehaviour.Properties.of().strength(5.0f).requiresCorrectToolForDrops()));

    /**
     * Gives full light only while LIT is true.
     */
    public static final DeferredBlock<Block> ALARM_LIGHT = REGISTER.register("alarm_light",
            () -> new AlarmLightBlock(BlockBehaviour.Properties.of().strength(1.5f)
                    .lightLevel(state -> state.getValue(AlarmLightBlock.LIT) ? 15 : 0)));

    public static final DeferredBlock<Block> JAMMER = REGISTER.register("jammer",
            () -> new JammerBlock(BlockBehaviour.Properties.of().strength(3.5f).requiresCorrectToolForDrops()));

    /**
     * noOcclusion stops the block hiding its neighbours' faces, so the world shows through any
     * gaps in its model.
     */
    public static final DeferredBlock<Block> BARBED_WIRE = REGISTER.register("barbed_wire",
            () -> new Block(BlockBehaviour.Properties.of().strength(2.0f).noOcclusion()));

    private SOBlocks() {
    }
}
