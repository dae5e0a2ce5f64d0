/*
 * Static state holding everything the client knows from the server, written by
 * ClientPacketHandlers and read each frame by ClientInit and JammerScreen. It keeps sectors keyed
 * by packed sector position, outposts keyed by id, timed tag markers, and the latest detection and
 * alarm values, plus two HUD toggles driven by keys. clear wipes the synced data when leaving a
 * world but keeps the toggles.
 */
package com.tallanor.sectorops.client;

import com.tallanor.sectorops.world.FactionOwner;
import com.tallanor.sectorops.world.OutpostType;
import com.tallanor.sectorops.world.SectorPos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ClientState {
    /**
     * Keyed by SectorPos.asLong, so the overlay looks a sector up by building its position and
     * packing it.
     */
    public static final Map<Long, ClientSector> SECTORS = new HashMap<>();
    public static final List<TagMarker> TAG_MARKERS = new ArrayList<>();
    public static final Map<UUID, ClientOutpost> OUTPOSTS = new HashMap<>();
    /**
     * Treated as a percentage: the HUD bar fills detectionLevel per hundred of its width.
     */
    public static float detectionLevel = 0f;
    public static int alarmTicks = 0;
    public static boolean showSectorOverlay = true;
    public static boolean showDetectionHud = true;

    private ClientState() {
    }

    public record ClientSector(
            SectorPos sectorPos,
            FactionOwner owner,
            int control,
            boolean discovered) {
    }

    /**
     * expiresAt is an absolute level game time; ClientInit removes the marker once the game time
     * reaches it.
     */
    public record TagMarker(UUID sender, String label, double x, double y, double z, long expiresAt) {
    }

    public record ClientOutpost(
            UUID id,
            int x,
            int y,
            int z,
            OutpostType type,
            FactionOwner owner,
            boolean captured) {
    }

    /**
     * The two show flags are left alone, so a player's choice to hide the HUD carries into the
     * next world.
     */
    public static void clear() {
        SECTORS.clear();
        OUTPOSTS.clear();
        TAG_MARKERS.clear();
        detectionLevel = 0f;
        alarmTicks = 0;
    }
}
