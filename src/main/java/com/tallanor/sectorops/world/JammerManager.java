/*
 * Reports a position as jammed when any active, not-disabled jammer lies within the configured
 * radius, found by scanning a box of positions around it.
 */
package com.tallanor.sectorops.world;

import com.tallanor.sectorops.content.block.entity.JammerBlockEntity;
import com.tallanor.sectorops.core.SOConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public final class JammerManager {
    private JammerManager() {
    }

    public static boolean isJammed(ServerLevel level, BlockPos pos) {
        int radius = SOConfig.JAMMER_RADIUS.get();
        // Vertical half-height caps at 16: radius 20 scans 41 by 33 by 41 blocks.
        int vertical = Math.min(16, radius);
        for (BlockPos scan : BlockPos.betweenClosed(pos.offset(-radius, -vertical, -radius), pos.offset(radius, vertical, radius))) {
            if (level.getBlockEntity(scan) instanceof JammerBlockEntity jammer && jammer.isActive() && !jammer.sectorOps$isDisabled(level.getGameTime()) && jammer.getBlockPos().distSqr(pos) <= radius * radius) {
                return true;
            }
        }
        return false;
    }
}
