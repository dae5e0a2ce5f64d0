/*
 * Persists per-level sector state in a map keyed by SectorPos.asLong, saved as a list of compounds
 * under "sectors" with the key as "k". Entries come into being through getOrCreate; SectorManager
 * marks the data dirty after changing them.
 */
package com.tallanor.sectorops.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class SectorSavedData extends SavedData {
    public static final String DATA_NAME = "sectorops_sectors";
    private final Map<Long, SectorData> sectors = new HashMap<>();

    public static SectorSavedData get(ServerLevel level) {
        return level.getDataStorage().computeIfAbsent(new SavedData.Factory<>(SectorSavedData::new, SectorSavedData::load), DATA_NAME);
    }

    /**
     * Returns the live entry, creating a neutral one if absent; changes made to it only persist
     * once the data is marked dirty.
     */
    public SectorData getOrCreate(SectorPos sectorPos) {
        return sectors.computeIfAbsent(sectorPos.asLong(), k -> new SectorData());
    }

    /**
     * Backing map itself, not a copy.
     */
    public Map<Long, SectorData> sectors() {
        return sectors;
    }

    public static SectorSavedData load(CompoundTag tag, HolderLookup.Provider lookup) {
        SectorSavedData data = new SectorSavedData();
        // Only compound entries are read.
        ListTag list = tag.getList("sectors", Tag.TAG_COMPOUND);
        for (var element : list) {
            CompoundTag entry = (CompoundTag) element;
            long key = entry.getLong("k");
            SectorData sd = new SectorData();
            // An unknown owner name loads as NEUTRAL.
            sd.setOwner(FactionOwner.byName(entry.getString("owner")));
            // setControl clamps, so an out-of-range stored control loads within 0..100.
            sd.setControl(entry.getInt("control"));
            sd.setDiscovered(entry.getBoolean("discovered"));
            data.sectors.put(key, sd);
        }
        return data;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        // Writes one compound per sector under the keys load reads.
        ListTag list = new ListTag();
        sectors.forEach((key, data) -> {
            CompoundTag entry = new CompoundTag();
            entry.putLong("k", key);
            entry.putString("owner", data.owner().name());
            entry.putInt("control", data.control());
            entry.putBoolean("discovered", data.discovered());
            list.add(entry);
        });
        tag.put("sectors", list);
        return tag;
    }
}
