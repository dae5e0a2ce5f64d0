/*
 * Opens the launch terminal's menu when the block is right-clicked without an item. The server
 * builds a TerminalMenu holding this block's position, and the same position is written to the
 * client, where TerminalMenu's buffer constructor reads it back.
 */
package com.example.nuclearwarfare.block;

import com.example.nuclearwarfare.menu.TerminalMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Right-clicking opens the launch terminal for this position. The position is written for TerminalMenu's buffer
 * constructor.
 */
public class TerminalBlock extends Block {
    public TerminalBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Only the server opens menus. On the client the pattern match fails and the method just
        // reports success.
        if (player instanceof ServerPlayer serverPlayer) {
            // The lambda builds the server-side menu straight from pos. The buffer writer sends
            // pos so the client's menu ends up with the same position that stillValid and the
            // launch handler use.
            serverPlayer.openMenu(new SimpleMenuProvider((id, inventory, p) -> new TerminalMenu(id, inventory, pos),
                    Component.translatable("block.nuclearwarfare.terminal")), buf -> buf.writeBlockPos(pos));
        }
        // sidedSuccess gives a success result on the client, so the hand swings, and a consume
        // result on the server.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
