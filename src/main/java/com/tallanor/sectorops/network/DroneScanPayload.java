/*
 * Carries an integer block position that the client sends while riding a recon drone; the server
 * accepts it only within 8 blocks of that drone.
 */
package com.tallanor.sectorops.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record DroneScanPayload(int x, int y, int z) implements CustomPacketPayload {
    public static final Type<DroneScanPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("sectorops", "drone_scan"));

    /**
     * Coordinates go out as variable-length ints in x, y, z order, the same order the constructor
     * reads them back. Negative values take the full five bytes.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, DroneScanPayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.VAR_INT, DroneScanPayload::x,
                    ByteBufCodecs.VAR_INT, DroneScanPayload::y,
                    ByteBufCodecs.VAR_INT, DroneScanPayload::z,
                    DroneScanPayload::new);

    @Override
    public Type<DroneScanPayload> type() {
        return TYPE;
    }
}
