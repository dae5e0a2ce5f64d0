/*
 * Describes a labelled marker at a world position with a lifetime in ticks, plus the sending
 * player's UUID split into two longs. Clients send it to the server, which replaces the sender
 * fields with the authenticated UUID and rebroadcasts it to nearby players, as SONetwork shows.
 */
package com.tallanor.sectorops.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record TagTargetPayload(long senderMsb, long senderLsb, String label,
                               double x, double y, double z, int durationTicks)
        implements CustomPacketPayload {
    public static final Type<TagTargetPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("sectorops", "tag_target"));

    /**
     * Hand-written codec: the sender halves go out as variable-length longs, the label as a UTF-8
     * string, the coordinates as full eight-byte doubles and the duration as a variable-length
     * int.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, TagTargetPayload> STREAM_CODEC =
            StreamCodec.ofMember(
                    (payload, buf) -> {
                        ByteBufCodecs.VAR_LONG.encode(buf, payload.senderMsb());
                        ByteBufCodecs.VAR_LONG.encode(buf, payload.senderLsb());
                        ByteBufCodecs.STRING_UTF8.encode(buf, payload.label());
                        ByteBufCodecs.DOUBLE.encode(buf, payload.x());
                        ByteBufCodecs.DOUBLE.encode(buf, payload.y());
                        ByteBufCodecs.DOUBLE.encode(buf, payload.z());
                        ByteBufCodecs.VAR_INT.encode(buf, payload.durationTicks());
                    },
                    buf -> new TagTargetPayload(
                            ByteBufCodecs.VAR_LONG.decode(buf),
                            ByteBufCodecs.VAR_LONG.decode(buf),
                            ByteBufCodecs.STRING_UTF8.decode(buf),
                            ByteBufCodecs.DOUBLE.decode(buf),
                            ByteBufCodecs.DOUBLE.decode(buf),
                            ByteBufCodecs.DOUBLE.decode(buf),
                            ByteBufCodecs.VAR_INT.decode(buf)));

    @Override
    public Type<TagTargetPayload> type() {
        return TYPE;
    }
}
