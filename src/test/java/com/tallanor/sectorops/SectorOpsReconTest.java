/*
 * Checks the binoculars' zoom and target tag with its effect on the sector map, the rangefinder,
 * the signal scanner's reading of the nearest outpost, and riding the recon drone until its
 * battery ends.
 */
package com.tallanor.sectorops;

import static com.tallanor.sectorops.GameConsole.NO_SPAWNS;
import static com.tallanor.sectorops.GameConsole.configured;
import static com.tallanor.sectorops.GameConsole.play;
import static com.tallanor.sectorops.GameConsole.replies;
import static com.tallanor.sectorops.GameConsole.reply;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Binoculars and target tags, the rangefinder, the signal scanner and the recon drone.
 */
class SectorOpsReconTest {
    @TempDir
    Path gameDir;

    @Test
    void binocularsZoomAndTagThePointLookedAtAndTheRangefinderMeasuresIt() throws Exception {
        // The player at 126 64 0 faces two barbed wire blocks at x 136; the tag lands in sector
        // floor(136/128) = 1 while the player stays in sector 0.
        String out = play(configured(gameDir, NO_SPAWNS), "tp 126 64 0", "hold sectorops:barbed_wire 2", "useon 136 63 0", "useon 136 64 0",
            "look -90 0", "hold sectorops:binoculars", "use", "hud", "/sectorops sector info", "release", "tick 199", "hud", "tick", "hud",
            "hold sectorops:rangefinder", "use", "look 90 0", "use");
        assertEquals("[action bar] Target tagged", reply(out, "use"));
        List<String> huds = replies(out, "hud");
        assertTrue(huds.get(0).contains("FOV modifier 0.20") && huds.get(0).matches("(?s).*text \"Tag 10\\.\\dm\".*"), huds.get(0));
        // Cells are 10 pixels with the player's sector at 60,60, so tagging discovers sector 1,0
        // at 70,60 but not the player's own.
        assertTrue(huds.get(0).contains("fill 70,60 to 79,69 #99666666") && !huds.get(0).contains("fill 60,60"), huds.get(0));
        assertEquals("Sector 0,0 owner=NEUTRAL control=0 discovered=false", reply(out, "/sectorops sector info"));
        assertTrue(huds.get(1).contains("FOV modifier 1.00") && huds.get(1).contains("Tag 10."), huds.get(1));
        // The tag outlasts the release by 199 ticks and is gone on the 200th.
        assertFalse(huds.get(2).contains("Tag"), huds.get(2));
        assertTrue(replies(out, "use").get(1).matches("(\\[action bar] Range: 10\\.\\d m\\n?){2}"), out);
        // Turned the other way nothing is hit, and the reading is 128.0 m.
        assertTrue(replies(out, "use").get(2).matches("(\\[action bar] Range: 128\\.0 m\\n?){2}"), out);
    }

    @Test
    void signalScannerGivesTheStrengthOfTheNearestOutpostOrNoSignal() throws Exception {
        String out = play(configured(gameDir, NO_SPAWNS), "/sectorops spawn outpost radio", "hold sectorops:signal_scanner", "tick 20",
            "hud", "tp 0 64 400", "tick 20");
        assertEquals("[action bar] Signal strength: 95%", reply(out, "tick 20"));
        assertTrue(reply(out, "hud").contains("text \"Signal 95%\""), out);
        assertEquals("[action bar] No signal", replies(out, "tick 20").get(1));
    }

    @Test
    void theDroneFliesTheWayTheRiderLooksScansItsSectorAndLandsTheRiderWhenItsBatteryRunsOut() throws Exception {
        // One-chunk sectors are 16 blocks wide; V pressed before mounting leaves the player's
        // sector undrawn.
        String out = play(configured(gameDir, NO_SPAWNS, "sectorSizeChunks = 1"), "key V", "tick",
            "hud", "hold sectorops:drone_controller", "use", "status", "walk 1", "tick 30", "walk 0", "status", "hud", "key V", "hud", "tick 1169",
            "entities", "tick", "status", "entities");
        List<String> huds = replies(out, "hud");
        assertFalse(huds.get(0).contains("fill 60,60"), huds.get(0));
        assertTrue(reply(out, "status").contains("riding sectorops:recon_drone #") && reply(out, "status").contains("at 0.00 65.00 1.50"), out);
        // Walking 30 ticks moves the drone from z 1.50 to 19.50, 0.6 blocks a tick the way the
        // rider looks, into sector 0,1.
        assertTrue(replies(out, "status").get(1).contains("at 0.00 65.00 19.50"), out);
        assertTrue(huds.get(1).contains("\"Sector 0,1\"") && !huds.get(1).contains("fill 60,60"), huds.get(1));
        // V pressed while riding draws the drone's sector at 60,60.
        assertTrue(huds.get(2).contains("fill 60,60 to 69,69 #99666666"), huds.get(2));
        // One battery unit goes per tick: 1199 ticks after mounting it reads 1, and on the next
        // tick the drone is gone and the player dismounted.
        assertTrue(reply(out, "entities").contains("{Battery:1}"), out);
        assertFalse(replies(out, "status").get(2).contains("riding") || replies(out, "entities").get(1).contains("recon_drone"), out);
    }
}
