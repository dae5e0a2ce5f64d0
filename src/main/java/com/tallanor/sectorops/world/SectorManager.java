/*
 * Reads and changes per-sector state stored in SectorSavedData and pushes a snapshot of the
 * player's surroundings to the client. setOwner and discover mark the data dirty; syncForPlayer
 * packs the 81 nearest sectors and every outpost within 256 blocks into one SectorSyncPayload.
 */
package com.tallanor.sectorops.world;

import com.tallanor.sectorops.network.SectorSyncPayload;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

public final class SectorManager {
    private SectorManager() {
    }

    /**
     * Creates and stores a default neutral entry for a sector seen for the first time, without
     * marking the data dirty.
     */
    public static SectorData getSector(ServerLevel level, SectorPos pos) {
        return SectorSavedData.get(level).getOrCreate(pos);
    }

    public static void setOwner(ServerLevel level, SectorPos pos, FactionOwner owner) {
        SectorSavedData data = SectorSavedData.get(level);
        SectorData sector = data.getOrCreate(pos);
        sector.setOwner(owner);
        // Changing owner also resets control: 100 for PLAYER, 75 for ENEMY, 0 for NEUTRAL.
        sector.setControl(owner == FactionOwner.PLAYER ? 100 : owner == FactionOwner.ENEMY ? 75 : 0);
        data.setDirty();
    }

    public static void discover(ServerLevel level, SectorPos pos) {
        SectorSavedData data = SectorSavedData.get(level);
        SectorData sector = data.getOrCreate(pos);
        // Only the first discovery marks the data dirty.
        if (!sector.discovered()) {
            sector.setDiscovered(true);
            data.setDirty();
        }
    }

    public static void syncForPlayer(ServerPlayer player) {
        if (!(player.level() instanceof ServerLevel level)) {
            return;
        }
        SectorPos center = SectorPos.fromBlock(player.blockPosition());
        // Sends the 9x9 sector grid around the player
        List<SectorSyncPayload.SectorEntry> sectors = new ArrayList<>();
        // Runs from center minus 4 to plus 4 on each axis, 81 entries, each created on read if
        // new.
        for (int sx = center.x() - 4; sx <= center.x() + 4; sx++) {
            for (int sz = center.z() - 4; sz <= center.z() + 4; sz++) {
                SectorPos pos = new SectorPos(sx, sz);
                SectorData data = getSector(level, pos);
                sectors.add(new SectorSyncPayload.SectorEntry(pos.asLong(), data.owner().ordinal(), data.control(), data.discovered()));
            }
        }

        List<SectorSyncPayload.OutpostEntry> outposts = new ArrayList<>();
        for (OutpostRecord record : OutpostSavedData.get(level).all().values()) {
            // Strict test on squared distance: a node exactly 256 blocks away is left out.
            if (record.commandNodePos().distSqr(player.blockPosition()) < 256 * 256) {
                UUID id = record.id();
                // Enums are sent as ordinals, so reordering their constants changes the values
                // sent; the id is split into its two 64-bit halves.
                outposts.add(new SectorSyncPayload.OutpostEntry(id.getMostSignificantBits(), id.getLeastSignificantBits(), record.commandNodePos().getX(), record.commandNodePos().getY(), record.commandNodePos().getZ(), record.type().ordinal(), record.owner().ordinal(), record.captured()));
            }
        }
        PacketDistributor.sendToPlayer(player, new SectorSyncPayload(level.dimension().location().toString(), sectors, outposts));
    }
}
