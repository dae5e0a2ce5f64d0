/*
 * Sector grid coordinates, each sector a square of configured chunks, packable into one long.
 */
package com.tallanor.sectorops.world;

import com.tallanor.sectorops.core.SOConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;

public record SectorPos(int x, int z) {
    public static SectorPos fromChunk(ChunkPos chunkPos) {
        int size = SOConfig.SECTOR_SIZE_CHUNKS.get();
        // floorDiv rounds down, so with size 4 chunk -1 is in sector -1, not 0.
        return new SectorPos(Math.floorDiv(chunkPos.x, size), Math.floorDiv(chunkPos.z, size));
    }

    public static SectorPos fromBlock(BlockPos pos) {
        return fromChunk(new ChunkPos(pos));
    }

    // x in the high 32 bits, z in the low 32 bits
    public long asLong() {
        // Masking keeps a negative z from sign-extending into x's bits.
        return ((long) x << 32) | ((long) z & 0xFFFFFFFFL);
    }

    public static SectorPos fromLong(long key) {
        return new SectorPos((int) (key >> 32), (int) key);
    }
}
