/*
 * Builds enemy outposts in the world and tracks them through OutpostSavedData. spawnOutpost fills
 * a floor, places the command node, alarm light and a mast, stores a new ENEMY record and marks
 * its sector enemy-owned and discovered. nearbyOutposts checks every stored record in turn, and
 * onCaptured rewrites a record as player-owned and rewards the captor.
 */
package com.tallanor.sectorops.world;

import com.tallanor.sectorops.content.block.entity.CommandNodeBlockEntity;
import com.tallanor.sectorops.core.SOBlocks;
import com.tallanor.sectorops.core.SOItems;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public final class OutpostManager {
    private OutpostManager() {
    }

    /**
     * The command node sits one block above center, and the floor layer is at center's own height.
     */
    public static OutpostRecord spawnOutpost(ServerLevel level, BlockPos center, OutpostType type) {
        BlockPos base = center.above();
        // Fill air below the 7x7 footprint so the outpost has a floor
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                BlockPos p = base.offset(x, -1, z);
                if (level.getBlockState(p).isAir()) {
                    level.setBlockAndUpdate(p, Blocks.DIRT.defaultBlockState());
                }
            }
        }

        BlockPos nodePos = base;
        // The alarm light sits at offset (2,1,2) from the node.
        BlockPos alarmPos = base.offset(2, 1, 2);
        level.setBlockAndUpdate(nodePos, SOBlocks.COMMAND_NODE.get().defaultBlockState());
        level.setBlockAndUpdate(alarmPos, SOBlocks.ALARM_LIGHT.get().defaultBlockState());

        // RADIO gets a five-high iron-bar mast at (-2,-2) capped by a lamp; RADAR gets three iron
        // blocks at (2,-2) capped by a lightning rod.
        if (type == OutpostType.RADIO) {
            for (int y = 1; y <= 5; y++) {
                level.setBlockAndUpdate(base.offset(-2, y, -2), Blocks.IRON_BARS.defaultBlockState());
            }
            level.setBlockAndUpdate(base.offset(-2, 6, -2), Blocks.REDSTONE_LAMP.defaultBlockState());
        } else {
            for (int y = 1; y <= 3; y++) {
                level.setBlockAndUpdate(base.offset(2, y, -2), Blocks.IRON_BLOCK.defaultBlockState());
            }
            level.setBlockAndUpdate(base.offset(2, 4, -2), Blocks.LIGHTNING_ROD.defaultBlockState());
        }

        UUID outpostId = UUID.randomUUID();
        OutpostRecord record = new OutpostRecord(outpostId, type, nodePos, alarmPos, FactionOwner.ENEMY, false);
        OutpostSavedData.get(level).put(record);
        // The record is stored before the node is initialised from it; if the block entity is
        // missing or of another type, initialisation is skipped.
        if (level.getBlockEntity(nodePos) instanceof CommandNodeBlockEntity node) {
            node.initializeFromOutpost(record);
        }

        SectorPos sectorPos = SectorPos.fromBlock(nodePos);
        // Setting the owner to ENEMY also resets the sector's control to 75.
        SectorManager.setOwner(level, sectorPos, FactionOwner.ENEMY);
        SectorManager.discover(level, sectorPos);
        return record;
    }

    /**
     * Returns records whose command node is within radius blocks (inclusive, squared distance),
     * nearest first; every stored record is checked.
     */
    public static List<OutpostRecord> nearbyOutposts(ServerLevel level, BlockPos pos, int radius) {
        int radiusSq = radius * radius;
        List<OutpostRecord> list = new ArrayList<>();
        for (OutpostRecord record : OutpostSavedData.get(level).all().values()) {
            if (record.commandNodePos().distSqr(pos) <= radiusSq) {
                list.add(record);
            }
        }
        list.sort(Comparator.comparingDouble(r -> r.commandNodePos().distSqr(pos)));
        return list;
    }

    /**
     * Replaces the record under the same id with a player-owned, captured copy, gives the sector
     * to the player at control 100, and hands the captor one blueprint token.
     */
    public static void onCaptured(ServerLevel level, OutpostRecord record, ServerPlayer captor) {
        OutpostSavedData data = OutpostSavedData.get(level);
        OutpostRecord captured = record.withOwner(FactionOwner.PLAYER, true);
        data.put(captured);
        SectorManager.setOwner(level, SectorPos.fromBlock(record.commandNodePos()), FactionOwner.PLAYER);
        ItemStack token = new ItemStack(SOItems.BLUEPRINT_TOKEN.get());
        // A full inventory drops the token instead.
        if (!captor.getInventory().add(token)) {
            captor.drop(token, false);
        }
    }
}
