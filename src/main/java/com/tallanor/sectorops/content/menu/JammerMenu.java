/*
 * A container menu with no slots that only remembers which jammer block it was opened for. The
 * buffer constructor reads that position from the network, and the other constructor takes it
 * directly. getJammer looks the block entity up again on each call and returns null if it is gone
 * or is not a jammer.
 */
package com.tallanor.sectorops.content.menu;

import com.tallanor.sectorops.content.block.entity.JammerBlockEntity;
import com.tallanor.sectorops.core.SOMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class JammerMenu extends AbstractContainerMenu {
    private final BlockPos pos;

    public JammerMenu(int id, Inventory inventory, FriendlyByteBuf buf) {
        this(id, inventory, buf.readBlockPos());
    }

    public JammerMenu(int id, Inventory inventory, BlockPos pos) {
        super(SOMenus.JAMMER_MENU.get(), id);
        this.pos = pos;
    }

    public BlockPos getPos() {
        return pos;
    }

    public JammerBlockEntity getJammer(Player player) {
        // The lookup uses the player's own level, so the result depends on which side calls it.
        if (player.level().getBlockEntity(pos) instanceof JammerBlockEntity be) {
            return be;
        }
        return null;
    }

    @Override
    public boolean stillValid(Player player) {
        // Squared distance from the block centre; the limit of 64 keeps the menu open within 8
        // blocks.
        return player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64.0;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // There are no slots, so a shift-click has nothing to move.
        return ItemStack.EMPTY;
    }
}
