/*
 * A command node block that owns a CommandNodeBlockEntity and ticks it through that class's static
 * tick on both client and server. When a player right-clicks it with an empty hand, or with an
 * item that doesn't claim the click, it calls startCapture with that player. The block keeps no
 * state of its own.
 */
package com.tallanor.sectorops.content.block;

import com.tallanor.sectorops.content.block.entity.CommandNodeBlockEntity;
import com.tallanor.sectorops.core.SOBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class CommandNodeBlock extends Block implements EntityBlock {
    public CommandNodeBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new CommandNodeBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the command node's own type gets a ticker, which is what lets the cast to
        // CommandNodeBlockEntity hold. The same ticker serves both the client and the server
        // level.
        return type == SOBlockEntities.COMMAND_NODE.get()
                ? (tickLevel, pos, tickState, be) -> CommandNodeBlockEntity.tick(tickLevel, pos, tickState, (CommandNodeBlockEntity) be)
                : null;
    }

    /**
     * A right-click starts capturing the node on the server.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Both checks must pass. Only server players start a capture, and nothing happens if the
        // block entity at pos is missing or of another type.
        if (player instanceof ServerPlayer serverPlayer && level.getBlockEntity(pos) instanceof CommandNodeBlockEntity node) {
            node.startCapture(serverPlayer);
        }
        // The client also returns success, so the hand swings even though the capture starts on
        // the server.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
