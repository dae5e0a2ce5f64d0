/*
 * Sends one dimension's sector map to a client: a dimension id string, then a list of sector
 * entries and a list of outpost entries. SONetwork routes it to the client sector sync handler.
 * Each list is written as a count followed by its elements, so the entry codecs below must read
 * back exactly what they write.
 */
package com.tallanor.sectorops.network;

import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SectorSyncPayload(String dimension, List<SectorEntry> sectors, List<OutpostEntry> outposts)
        implements CustomPacketPayload {
    public static final Type<SectorSyncPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("sectorops", "sector_sync"));

    /**
     * The sector key is a variable-length long, owner and control take fixed four-byte ints, and
     * decoding follows this field order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SectorEntry> SECTOR_ENTRY_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.VAR_LONG, SectorEntry::sectorKey,
                    ByteBufCodecs.INT, SectorEntry::ownerOrdinal,
                    ByteBufCodecs.INT, SectorEntry::control,
                    ByteBufCodecs.BOOL, SectorEntry::discovered,
                    SectorEntry::new);

    /**
     * Written by hand in field order. The decoder relies on Java evaluating constructor arguments
     * left to right, so the eight reads below must stay in the same order as the eight writes.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, OutpostEntry> OUTPOST_ENTRY_CODEC = StreamCodec.ofMember(
            (entry, buf) -> {
                ByteBufCodecs.VAR_LONG.encode(buf, entry.idMsb());
                ByteBufCodecs.VAR_LONG.encode(buf, entry.idLsb());
                ByteBufCodecs.VAR_INT.encode(buf, entry.x());
                ByteBufCodecs.VAR_INT.encode(buf, entry.y());
                ByteBufCodecs.VAR_INT.encode(buf, entry.z());
                ByteBufCodecs.INT.encode(buf, entry.typeOrdinal());
                ByteBufCodecs.INT.encode(buf, entry.ownerOrdinal());
                ByteBufCodecs.BOOL.encode(buf, entry.captured());
            },
            buf -> new OutpostEntry(
                    ByteBufCodecs.VAR_LONG.decode(buf),
                    ByteBufCodecs.VAR_LONG.decode(buf),
                    ByteBufCodecs.VAR_INT.decode(buf),
                    ByteBufCodecs.VAR_INT.decode(buf),
                    ByteBufCodecs.VAR_INT.decode(buf),
                    ByteBufCodecs.INT.decode(buf),
                    ByteBufCodecs.INT.decode(buf),
                    ByteBufCodecs.BOOL.decode(buf)));

    /**
     * ByteBufCodecs.list() wraps each entry codec with a length prefix and no size limit.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SectorSyncPayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.STRING_UTF8, SectorSyncPayload::dimension,
                    SECTOR_ENTRY_CODEC.apply(ByteBufCodecs.list()), SectorSyncPayload::sectors,
                    OUTPOST_ENTRY_CODEC.apply(ByteBufCodecs.list()), SectorSyncPayload::outposts,
                    SectorSyncPayload::new);

    @Override
    public Type<SectorSyncPayload> type() {
        return TYPE;
    }

    /**
     * Neither entry record checks its values; whatever the server sends is decoded as is.
     */
    public record SectorEntry(long sectorKey, int ownerOrdinal, int control, boolean discovered) {
    }

    public record OutpostEntry(long idMsb, long idLsb, int x, int y, int z, int typeOrdinal,
                               int ownerOrdinal, boolean captured) {
    }
}
