package com.example.nuclearwarfare.block;

import net.minecraft.world.level.block.Block;

/**
 * The base part of an ICBM launcher. See ICBMTopBlock for when a launcher is assembled.
 */
public class ICBMBaseBlock extends Block {
    public ICBMBaseBlock(Properties properties) {
        super(properties);
    }
}
