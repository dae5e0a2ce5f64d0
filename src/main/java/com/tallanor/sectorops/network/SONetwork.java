/*
 * Wires the mod's five payload types to their handlers. register() adds a listener to the mod bus,
 * and when NeoForge fires the payload registration event, each type is registered with its codec
 * and a direction. Every handler defers its work with enqueueWork so it runs on the main game
 * thread, not the network thread. Sector, jammer and detection payloads only go to clients. Tag
 * payloads travel both ways and are checked and rebroadcast by the server, and drone scans only go
 * to the server, where they discover sectors and resync the player's map.
 */
package com.tallanor.sectorops.network;

import com.tallanor.sectorops.client.ClientPacketHandlers;
import com.tallanor.sectorops.content.entity.ReconDroneEntity;
import com.tallanor.sectorops.world.OutpostManager;
import com.tallanor.sectorops.world.SectorManager;
import com.tallanor.sectorops.world.SectorPos;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class SONetwork {
    /**
     * Both sides must register under the same version string for these payloads to be accepted on
     * connection.
     */
    private static final String VERSION = "1";

    private SONetwork() {
    }

    /**
     * Must be given the mod event bus before the payload registration event fires, or none of the
     * handlers below are registered.
     */
    public static void register(IEventBus modBus) {
        modBus.addListener(SONetwork::onRegisterPayloads);
    }

    private static void onRegisterPayloads(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar(VERSION);

        registrar.playToClient(
                SectorSyncPayload.TYPE,
                SectorSyncPayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(() -> ClientPacketHandlers.handleSectorSync(payload)));

        // The same handler runs on both sides. Only the server context yields a ServerPlayer,
        // which is how the branch below tells which side it is on.
        registrar.playBidirectional(
                TagTargetPayload.TYPE,
                TagTargetPayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(() -> {
                    // Server-side: ignore client-supplied sender id and rebroadcast using authenticated sender UUID.
                    if (context.player() instanceof ServerPlayer sender
                            && sender.level() instanceof ServerLevel level) {
                        // The binoculars tag up to 64 blocks from the eye; the margin allows for
                        // the client being ahead of the server. A farther tag is dropped.
                        if (sender.distanceToSqr(payload.x(), payload.y(), payload.z()) > 72 * 72) {
                            // The check compares squared distances: 72 * 72 is 5184, so a tag
                            // exactly 72 blocks away is still accepted.
                            return;
                        }
                        UUID senderId = sender.getUUID();
                        // The rebuilt payload keeps the label, position and duration as sent but
                        // replaces both sender halves with the server's UUID for this player, so
                        // receivers see who really tagged.
                        TagTargetPayload sanitized = new TagTargetPayload(
                                senderId.getMostSignificantBits(),
                                senderId.getLeastSignificantBits(),
                                payload.label(),
                                payload.x(),
                                payload.y(),
                                payload.z(),
                                payload.durationTicks());

                        // The null excludes no one, so every player within 64 blocks of the tagged
                        // point receives it, including the sender when that close.
                        PacketDistributor.sendToPlayersNear(level, null,
                                payload.x(), payload.y(), payload.z(), 64,
                                sanitized);

                        // Tagged positions count as intel and discover their sector.
                        SectorManager.discover(level, SectorPos.fromBlock(BlockPos.containing(
                                payload.x(), payload.y(), payload.z())));
                        // Only the sender is resynced with the updated sector state; other players
                        // near the tag get just the marker.
                        SectorManager.syncForPlayer(sender);
                        return;
                    }
                    // Client side: show the received tag.
                    ClientPacketHandlers.handleTag(payload);
                }));

        // Clients alone send this type. A scan is silently dropped if the player is not riding a
        // drone or the drone is 8 blocks or more from the scan point (squared distance 64 or
        // more).
        registrar.playToServer(
                DroneScanPayload.TYPE,
                DroneScanPayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(() -> {
                    // Drone scan: discover the sector at the scanned position, which must be
                    // the place of the drone that the player rides.
                    if (context.player() instanceof ServerPlayer player
                            && player.level() instanceof ServerLevel level
                            && player.getVehicle() instanceof ReconDroneEntity drone
                            && drone.distanceToSqr(payload.x(), payload.y(), payload.z()) < 8 * 8) {
                        BlockPos scanPos = new BlockPos(payload.x(), payload.y(), payload.z());
                        SectorManager.discover(level, SectorPos.fromBlock(scanPos));
                        // Scans also reveal outposts in the area.
                        OutpostManager.nearbyOutposts(level, scanPos, 192).forEach(record ->
                                SectorManager.discover(level, SectorPos.fromBlock(record.commandNodePos())));
                        SectorManager.syncForPlayer(player);
                    }
                }));

        // Jammer and detection payloads are server-to-client only and just pass the payload to the
        // client handlers on the main thread.
        registrar.playToClient(
                JammerMenuPayload.TYPE,
                JammerMenuPayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(() -> ClientPacketHandlers.handleJammer(payload)));

        registrar.playToClient(
                DetectionAlarmPayload.TYPE,
                DetectionAlarmPayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(() -> ClientPacketHandlers.handleDetection(payload)));
    }
}
