package com.example.nuclearwarfare.block;

import net.minecraft.world.level.block.Block;

/**
 * The middle part of an ICBM launcher. See ICBMTopBlock for when a launcher is assembled.
 */
public class ICBMMiddleBlock extends Block {
    public ICBMMiddleBlock(Properties properties) {
        super(properties);
    }
}
