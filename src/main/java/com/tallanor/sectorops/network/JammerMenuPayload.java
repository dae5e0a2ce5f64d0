/*
 * Carries a jammer's block position and status in seven fields: x, y, z, the active flag, power
 * ticks, heat and cooldown ticks. The codec writes them one by one, and the decoder must read them
 * in exactly the same order.
 */
package com.tallanor.sectorops.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record JammerMenuPayload(int x, int y, int z, boolean active, int powerTicks, int heat, int cooldownTicks)
        implements CustomPacketPayload {
    public static final Type<JammerMenuPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("sectorops", "jammer_menu"));

    /**
     * ofMember takes an encoder of (value, buffer) and a decoder from buffer to value. Java
     * evaluates constructor arguments left to right, so the decode calls below read the fields in
     * the order written here.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, JammerMenuPayload> STREAM_CODEC =
            StreamCodec.ofMember(
                    (payload, buf) -> {
                        ByteBufCodecs.VAR_INT.encode(buf, payload.x());
                        ByteBufCodecs.VAR_INT.encode(buf, payload.y());
                        ByteBufCodecs.VAR_INT.encode(buf, payload.z());
                        // The flag sits between z and powerTicks on the wire. Moving it in only
                        // one of the two lambdas would shift every value read after it.
                        ByteBufCodecs.BOOL.encode(buf, payload.active());
                        ByteBufCodecs.VAR_INT.encode(buf, payload.powerTicks());
                        ByteBufCodecs.VAR_INT.encode(buf, payload.heat());
                        ByteBufCodecs.VAR_INT.encode(buf, payload.cooldownTicks());
                    },
                    buf -> new JammerMenuPayload(
                            ByteBufCodecs.VAR_INT.decode(buf),
                            ByteBufCodecs.VAR_INT.decode(buf),
                            ByteBufCodecs.VAR_INT.decode(buf),
                            ByteBufCodecs.BOOL.decode(buf),
                            ByteBufCodecs.VAR_INT.decode(buf),
                            ByteBufCodecs.VAR_INT.decode(buf),
                            ByteBufCodecs.VAR_INT.decode(buf)));

    @Override
    public Type<JammerMenuPayload> type() {
        return TYPE;
    }
}
