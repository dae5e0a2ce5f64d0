/*
 * Applies decoded server payloads to the client's shared state for ClientInit and JammerScreen to
 * render. The sector sync replaces the whole sector and outpost maps at once; tags add timed
 * markers; jammer payloads are cached by position; detection updates overwrite two fields.
 * Ordinals from the wire are clamped into range before indexing enum values, so an out-of-range
 * number picks the first or last constant instead of throwing.
 */
package com.tallanor.sectorops.client;

import com.tallanor.sectorops.network.DetectionAlarmPayload;
import com.tallanor.sectorops.network.JammerMenuPayload;
import com.tallanor.sectorops.network.SectorSyncPayload;
import com.tallanor.sectorops.network.TagTargetPayload;
import com.tallanor.sectorops.world.FactionOwner;
import com.tallanor.sectorops.world.OutpostType;
import com.tallanor.sectorops.world.SectorPos;

import java.util.UUID;

import net.minecraft.client.Minecraft;

public final class ClientPacketHandlers {
    private ClientPacketHandlers() {
    }

    public static void handleSectorSync(SectorSyncPayload payload) {
        // Clearing first makes each sync a full snapshot: any sector missing from the payload
        // disappears from the client.
        ClientState.SECTORS.clear();
        for (SectorSyncPayload.SectorEntry entry : payload.sectors()) {
            SectorPos pos = SectorPos.fromLong(entry.sectorKey());
            // With FactionOwner's three constants, an ordinal of 7 clamps to index 2 and a
            // negative one to index 0.
            FactionOwner owner = FactionOwner.values()[Math.max(0, Math.min(FactionOwner.values().length - 1, entry.ownerOrdinal()))];
            ClientState.SECTORS.put(entry.sectorKey(), new ClientState.ClientSector(pos, owner, entry.control(), entry.discovered()));
        }
        ClientState.OUTPOSTS.clear();
        for (SectorSyncPayload.OutpostEntry outpost : payload.outposts()) {
            // The id travels as its two 64-bit halves and is rebuilt here; outposts are keyed by
            // it, so a repeated id keeps only the last entry.
            UUID id = new UUID(outpost.idMsb(), outpost.idLsb());
            OutpostType type = OutpostType.values()[Math.max(0, Math.min(OutpostType.values().length - 1, outpost.typeOrdinal()))];
            FactionOwner owner = FactionOwner.values()[Math.max(0, Math.min(FactionOwner.values().length - 1, outpost.ownerOrdinal()))];
            ClientState.OUTPOSTS.put(id, new ClientState.ClientOutpost(id, outpost.x(), outpost.y(), outpost.z(), type, owner, outpost.captured()));
        }
    }

    public static void handleTag(TagTargetPayload payload) {
        ClientState.TAG_MARKERS.add(new ClientState.TagMarker(
                new UUID(payload.senderMsb(), payload.senderLsb()),
                payload.label(),
                payload.x(),
                payload.y(),
                payload.z(),
                Minecraft.getInstance().level.getGameTime() + payload.durationTicks()));
    }

    public static void handleJammer(JammerMenuPayload payload) {
        ClientInit.updateJammerPayload(payload);
    }

    /**
     * Both values are overwritten, not accumulated, so the HUD always shows the server's latest
     * reading.
     */
    public static void handleDetection(DetectionAlarmPayload payload) {
        ClientState.detectionLevel = payload.detection();
        ClientState.alarmTicks = payload.alarmTicks();
    }
}
