/*
 * Carries a detection level and an alarm duration in ticks from server to client, where SONetwork
 * hands it to the client detection handler.
 */
package com.tallanor.sectorops.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record DetectionAlarmPayload(float detection, int alarmTicks) implements CustomPacketPayload {
    public static final Type<DetectionAlarmPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("sectorops", "detection_alarm"));

    /**
     * Fields are written and read in record order. The float takes four fixed bytes and alarmTicks
     * a variable-length int, so small tick counts stay short on the wire.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, DetectionAlarmPayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.FLOAT, DetectionAlarmPayload::detection,
                    ByteBufCodecs.VAR_INT, DetectionAlarmPayload::alarmTicks,
                    DetectionAlarmPayload::new);

    @Override
    public Type<DetectionAlarmPayload> type() {
        return TYPE;
    }
}
