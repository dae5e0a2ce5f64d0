/*
 * Persists every outpost record per level as a map from id to record, saved as a list of compounds
 * under "outposts". Records are immutable, so updates go through put, which replaces the entry by
 * id and marks the data dirty for the next save.
 */
package com.tallanor.sectorops.world;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class OutpostSavedData extends SavedData {
    public static final String DATA_NAME = "sectorops_outposts";
    private final Map<UUID, OutpostRecord> outposts = new HashMap<>();

    /**
     * Loads the level's "sectorops_outposts" data on first use, or starts empty, and returns the
     * same instance for later calls on that level.
     */
    public static OutpostSavedData get(ServerLevel level) {
        return level.getDataStorage().computeIfAbsent(new SavedData.Factory<>(OutpostSavedData::new, OutpostSavedData::load), DATA_NAME);
    }

    public void put(OutpostRecord record) {
        outposts.put(record.id(), record);
        setDirty();
    }

    public Optional<OutpostRecord> get(UUID id) {
        return Optional.ofNullable(outposts.get(id));
    }

    /**
     * Returns the backing map itself, not a copy; changes made through it do not call setDirty.
     */
    public Map<UUID, OutpostRecord> all() {
        return outposts;
    }

    public static OutpostSavedData load(CompoundTag tag, HolderLookup.Provider lookup) {
        OutpostSavedData data = new OutpostSavedData();
        // Only compound entries are read.
        ListTag list = tag.getList("outposts", Tag.TAG_COMPOUND);
        for (var element : list) {
            CompoundTag entry = (CompoundTag) element;
            UUID id = entry.getUUID("id");
            // Unknown type or owner names fall back to RADIO and NEUTRAL.
            OutpostType type = OutpostType.byName(entry.getString("type"));
            // Positions are stored packed by BlockPos.asLong and unpacked here.
            BlockPos nodePos = BlockPos.of(entry.getLong("nodePos"));
            BlockPos alarmPos = BlockPos.of(entry.getLong("alarmPos"));
            FactionOwner owner = FactionOwner.byName(entry.getString("owner"));
            boolean captured = entry.getBoolean("captured");
            // A repeated id in the list keeps the last entry.
            data.outposts.put(id, new OutpostRecord(id, type, nodePos, alarmPos, owner, captured));
        }
        return data;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        // Writes each record under the same keys load reads.
        ListTag list = new ListTag();
        outposts.values().forEach(record -> {
            CompoundTag entry = new CompoundTag();
            entry.putUUID("id", record.id());
            entry.putString("type", record.type().name());
            entry.putLong("nodePos", record.commandNodePos().asLong());
            entry.putLong("alarmPos", record.alarmPos().asLong());
            entry.putString("owner", record.owner().name());
            entry.putBoolean("captured", record.captured());
            list.add(entry);
        });
        tag.put("outposts", list);
        return tag;
    }
}
