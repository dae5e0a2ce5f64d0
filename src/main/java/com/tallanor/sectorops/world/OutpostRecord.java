/*
 * Immutable snapshot of one outpost, keyed by id in OutpostSavedData.
 */
package com.tallanor.sectorops.world;

import java.util.UUID;

import net.minecraft.core.BlockPos;

public record OutpostRecord(UUID id, OutpostType type, BlockPos commandNodePos, BlockPos alarmPos, FactionOwner owner, boolean captured) {
    /**
     * Copy with only owner and captured changed; nothing is saved until it is put back.
     */
    public OutpostRecord withOwner(FactionOwner newOwner, boolean newCaptured) {
        return new OutpostRecord(id, type, commandNodePos, alarmPos, newOwner, newCaptured);
    }
}
