package com.example.nuclearwarfare.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * The top part of an ICBM launcher, which leaves as the missile on launch.
 */
public class ICBMTopBlock extends Block {
    public ICBMTopBlock(Properties properties) {
        super(properties);
    }

    /**
     * A launcher is assembled when a middle stands on a base and this top on the middle.
     */
    public static boolean isAssembled(Level level, BlockPos topPos) {
        return level.getBlockState(topPos).is(NWBlocks.ICBM_TOP.get())
                && level.getBlockState(topPos.below()).is(NWBlocks.ICBM_MID.get())
                && level.getBlockState(topPos.below(2)).is(NWBlocks.ICBM_BASE.get());
    }
}
