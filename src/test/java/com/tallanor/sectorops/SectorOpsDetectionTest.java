/*
 * Checks how militia sight fills the detection meter on the HUD and makes a rifleman target the
 * player, and how full detection lights the alarms of uncaptured outposts until a timer or an EMP
 * charge puts them out.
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
 * Detection by militia, the alarm and the alarm lights.
 */
class SectorOpsDetectionTest {
    @TempDir
    Path gameDir;

    /**
     * Keeps only the detection bar, its text and the ALARMED line, joined into one list string so
     * a whole HUD compares as one value.
     */
    private static String detection(String hud) {
        return hud.lines().filter(line -> line.contains("Detection") || line.contains("#99FF3300") || line.contains("ALARMED")).toList().toString();
    }

    @Test
    void militiaInSightRaiseDetectionAndTargetThePlayerWhileAWallOrAnotherMobDoesNot() throws Exception {
        // The drone shows that a mob other than militia raises nothing; the rifleman then sees the
        // player from 10 blocks off until two barbed wire blocks are stacked between them.
        String out = play(configured(gameDir, NO_SPAWNS), "summon sectorops:recon_drone 6 64 3", "tick 11", "hud",
            "summon sectorops:militia_rifleman 10 64 0", "tick 10", "hud", "entities", "hold sectorops:barbed_wire 2", "useon 5 63 0",
            "useon 5 64 0", "tick 10", "hud", "tick 10", "hud");
        List<String> huds = replies(out, "hud").stream().map(SectorOpsDetectionTest::detection).toList();
        // The bar widens 1.2 pixels per percent from x 10, so 15% ends at 28 and 5% at 16; sight
        // added 15 points in 10 ticks, and the wall takes away 10 in 10.
        assertEquals(List.of("[fill 10,190 to 10,198 #99FF3300, text \"Detection 0%\" at 10,180 #FFFFFF]",
            "[fill 10,190 to 28,198 #99FF3300, text \"Detection 15%\" at 10,180 #FFFFFF]",
            "[fill 10,190 to 16,198 #99FF3300, text \"Detection 5%\" at 10,180 #FFFFFF]",
            "[fill 10,190 to 10,198 #99FF3300, text \"Detection 0%\" at 10,180 #FFFFFF]"), huds);
        assertTrue(reply(out, "entities").matches("(?s).*militia_rifleman #\\d+ at 10\\.00 64\\.00 0\\.00 health 24\\.0/24\\.0 target #1.*"), out);
        assertFalse(reply(out, "entities").matches("(?s).*recon_drone[^\\n]*target.*"), out);
    }

    @Test
    void fullDetectionLightsTheAlarmsOfUncapturedOutpostsUntilTheTimerRunsOutOrAnEmpHits() throws Exception {
        // With capture time at 1 second, 20 ticks at the radar node at 8 65 48 capture it first,
        // so its light at 10 66 50 stays dark.
        String out = play(configured(gameDir, NO_SPAWNS, "captureTimeSeconds = 1"), "/sectorops spawn outpost radio",
            "tp 0 64 -40", "/sectorops spawn outpost radio", "tp 0 64 40", "/sectorops spawn outpost radar", "tp 8 64 46", "hold minecraft:air",
            "useon 8 65 48", "tick 20", "tp 10 64 7", "summon sectorops:militia_rifleman 10 64 0", "tick 71", "block 10 66 10",
            "block 10 66 -30", "block 10 66 50", "hud", "hold sectorops:barbed_wire 2", "useon 10 63 3", "useon 10 64 3", "tick 100", "hud",
            "hold sectorops:emp_charge", "look 0 45", "use", "tick 3", "block 10 66 10", "tick 96", "block 10 66 -30", "tick",
            "block 10 66 -30", "block 10 66 10", "tick 10", "hud");
        List<String> near = replies(out, "block 10 66 10");
        List<String> far = replies(out, "block 10 66 -30");
        assertTrue(near.get(0).startsWith("sectorops:alarm_light[lit=true]") && far.get(0).startsWith("sectorops:alarm_light[lit=true]"), out);
        assertTrue(reply(out, "block 10 66 50").startsWith("sectorops:alarm_light[lit=false]"), out);
        List<String> huds = replies(out, "hud").stream().map(SectorOpsDetectionTest::detection).toList();
        assertTrue(huds.get(0).contains("Detection 100%") && huds.get(0).contains("ALARMED"), huds.get(0));
        assertTrue(huds.get(1).contains("Detection 0%") && huds.get(1).contains("ALARMED"), huds.get(1));
        // The EMP thrown at the near light puts it out within 3 ticks and sets its disabledUntil.
        assertTrue(near.get(1).startsWith("sectorops:alarm_light[lit=false] {disabledUntil:"), out);
        // The far light is still lit 199 ticks after the 71-tick wait and is out one tick later.
        assertTrue(far.get(1).startsWith("sectorops:alarm_light[lit=true]") && far.get(2).startsWith("sectorops:alarm_light[lit=false]"), out);
        assertTrue(near.get(2).startsWith("sectorops:alarm_light[lit=false]"), out);
        assertFalse(huds.get(2).contains("ALARMED"), huds.get(2));
    }
}
