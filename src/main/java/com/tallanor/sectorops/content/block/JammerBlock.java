/*
 * A jammer block backed by a JammerBlockEntity, which it ticks on both sides. Right-clicking with
 * a battery hands the stack and player to the block entity. Right-clicking with anything else or
 * an empty hand opens the jammer's menu, with the block entity as menu provider and the block
 * position sent to the client.
 */
package com.tallanor.sectorops.content.block;

import com.tallanor.sectorops.content.block.entity.JammerBlockEntity;
import com.tallanor.sectorops.core.SOBlockEntities;
import com.tallanor.sectorops.core.SOItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class JammerBlock extends Block implements EntityBlock {
    public JammerBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new JammerBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        return type == SOBlockEntities.JAMMER.get()
                ? (tickLevel, pos, tickState, be) -> JammerBlockEntity.tick(tickLevel, pos, tickState, (JammerBlockEntity) be)
                : null;
    }

    /**
     * A battery powers the jammer. Any other item falls through to useWithoutItem.
     */
    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Passing on non-battery items lets the game try the empty-hand interaction next, so
        // holding any other item still opens the menu.
        if (!stack.is(SOItems.BATTERY.get())) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // tryInsertPower runs only on the server and receives the held stack and the player, so
        // any change to the stack happens there. The client only reports success.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof JammerBlockEntity jammer) {
            jammer.tryInsertPower(stack, player);
        }
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    /**
     * Opens the jammer menu. The block position is written for JammerMenu's buffer constructor.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (player instanceof ServerPlayer serverPlayer && level.getBlockEntity(pos) instanceof JammerBlockEntity jammer) {
            // The block entity itself is the menu provider, so it supplies the menu title and the
            // server-side menu.
            serverPlayer.openMenu(jammer, buf -> buf.writeBlockPos(pos));
        }
        // Success is returned on both sides even when no menu opened, for example when the block
        // entity is missing.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
