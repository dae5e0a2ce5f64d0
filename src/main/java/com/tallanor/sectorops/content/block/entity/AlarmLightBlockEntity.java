/*
 * Alarm light block entity that keeps a game-time deadline before which it counts as disabled, and
 * saves that deadline with the block. While the deadline is in the future it keeps the block's LIT
 * property false. Setting the deadline turns the light off at once, and each tick call turns it
 * off again if something relit it while it is still disabled.
 */
package com.tallanor.sectorops.content.block.entity;

import com.tallanor.sectorops.content.block.AlarmLightBlock;
import com.tallanor.sectorops.core.SOBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class AlarmLightBlockEntity extends BlockEntity implements DisableableElectronic {
    private long disabledUntil;

    public AlarmLightBlockEntity(BlockPos pos, BlockState blockState) {
        super(SOBlockEntities.ALARM_LIGHT.get(), pos, blockState);
    }

    /**
     * Only writes the block state when it must change, so a disabled light that is already off
     * causes no block update.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, AlarmLightBlockEntity be) {
        if (be.sectorOps$isDisabled(level.getGameTime()) && state.getValue(AlarmLightBlock.LIT)) {
            level.setBlock(pos, state.setValue(AlarmLightBlock.LIT, false), Block.UPDATE_ALL);
        }
    }

    public void setLit(boolean lit) {
        // Skips client worlds and entities with no level. The state check below also ignores a
        // block that lacks the LIT property.
        if (level == null || level.isClientSide) return;
        BlockState state = getBlockState();
        if (state.hasProperty(AlarmLightBlock.LIT) && state.getValue(AlarmLightBlock.LIT) != lit) {
            level.setBlock(getBlockPos(), state.setValue(AlarmLightBlock.LIT, lit), Block.UPDATE_ALL);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putLong("disabledUntil", disabledUntil);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        disabledUntil = tag.getLong("disabledUntil");
    }

    @Override
    public long sectorOps$getDisabledUntil() {
        return disabledUntil;
    }

    @Override
    public void sectorOps$setDisabledUntil(long gameTime) {
        this.disabledUntil = gameTime;
        setChanged();
        setLit(false);
    }
}
