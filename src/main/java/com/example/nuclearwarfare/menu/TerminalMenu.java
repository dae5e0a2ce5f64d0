/*
 * Keeps the position of the terminal a player opened, which LaunchMissilePayload reads on the
 * server to find the launcher search area. With nothing to move, shift-clicking returns an empty
 * stack.
 */
package com.example.nuclearwarfare.menu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * The launch terminal's menu. It holds no slots, only the terminal's position.
 */
public class TerminalMenu extends AbstractContainerMenu {
    private final BlockPos pos;

    public TerminalMenu(int id, Inventory inventory, FriendlyByteBuf buf) {
        // Reads the position that TerminalBlock writes, so both sides hold the same pos.
        this(id, inventory, buf.readBlockPos());
    }

    public TerminalMenu(int id, Inventory inventory, BlockPos pos) {
        super(NWMenus.TERMINAL.get(), id);
        this.pos = pos;
    }

    public BlockPos getPos() {
        return pos;
    }

    @Override
    public boolean stillValid(Player player) {
        // 64.0 is a squared distance, so the menu stays valid while the player is within 8 blocks
        // of the block's centre. Past that, the game closes the menu.
        return player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64.0;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }
}
