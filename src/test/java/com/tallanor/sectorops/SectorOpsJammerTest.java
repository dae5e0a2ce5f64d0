/*
 * Follows a battery-powered jammer's data and screen through heating, cooldown and restart, then
 * checks over four outposts 300 blocks apart which setups stop the militia that a capture calls
 * in: an active jammer or an EMP on the node does, while a jammer without a battery or one struck
 * by an EMP does not.
 */
package com.tallanor.sectorops;

import static com.tallanor.sectorops.GameConsole.NO_SPAWNS;
import static com.tallanor.sectorops.GameConsole.configured;
import static com.tallanor.sectorops.GameConsole.play;
import static com.tallanor.sectorops.GameConsole.replies;
import static com.tallanor.sectorops.GameConsole.reply;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jammer, its screen, jamming, and the EMP charge.
 */
class SectorOpsJammerTest {
    @TempDir
    Path gameDir;

    @Test
    void batteryPowersTheJammerThroughHeatAndCooldownAndItsScreenFollowsIt() throws Exception {
        // Placed on the ground at 2 63 0, the jammer stands at 2 64 0, where the empty hand opens
        // its screen and the battery is used.
        String out = play(configured(gameDir, NO_SPAWNS), "hold sectorops:jammer", "useon 2 63 0", "hold minecraft:air", "useon 2 64 0",
            "screen", "tick", "screen", "block 2 64 0", "close", "hold sectorops:battery 2", "useon 2 64 0", "status", "tick", "block 2 64 0",
            "tick 99", "block 2 64 0", "tick 50", "block 2 64 0", "tick 50", "block 2 64 0", "hold minecraft:air", "useon 2 64 0", "tick 10",
            "screen", "tp 20 64 0", "tick", "screen");
        List<String> screens = replies(out, "screen");
        // Before the first tick the screen has no data; one tick later it shows the synced state.
        assertTrue(screens.get(0).contains("text \"Jammer\" at 8,8") && screens.get(0).contains("\"Waiting for sync...\""), screens.get(0));
        assertTrue(screens.get(1).contains("\"Active: false\"") && screens.get(1).contains("\"Power: 0\""), screens.get(1));
        assertEquals("[  slot 0: 1 sectorops:battery]", reply(out, "status").lines().skip(1).toList().toString());
        // A battery gives 1200 power ticks, spent one per active tick while heat rises one per
        // tick; at heat 100 the jammer shuts off with 100 cooldown ticks and keeps its power,
        // cools 2 heat per tick so 50 ticks bring heat to 0, and runs again after 50 more.
        assertEquals(List.of("{powerTicks:0,heat:0,cooldownTicks:0,active:false,disabledUntil:0}", "{powerTicks:1199,heat:1,cooldownTicks:0,active:true,disabledUntil:0}",
            "{powerTicks:1100,heat:100,cooldownTicks:100,active:false,disabledUntil:0}", "{powerTicks:1100,heat:0,cooldownTicks:50,active:false,disabledUntil:0}",
            "{powerTicks:1100,heat:0,cooldownTicks:0,active:true,disabledUntil:0}"),
            replies(out, "block 2 64 0").stream().map(block -> block.substring(block.indexOf('{'))).toList());
        assertTrue(screens.get(2).matches("(?s).*\"Active: true\".*\"Power: 10\\d\\d\".*\"Heat: \\d+%\".*\"Cooldown: 0\".*"), screens.get(2));
        // Moving to 18 blocks from the jammer closes the open screen.
        assertEquals("No screen open", screens.get(3));
    }

    @Test
    void anActiveJammerOrAnEmpOnTheNodeStopsReinforcementsButADeadOrEmpedJammerDoesNot() throws Exception {
        String out = play(configured(gameDir, NO_SPAWNS),
            "/sectorops spawn outpost radio", "hold sectorops:jammer", "useon 2 63 0", "hold sectorops:battery", "useon 2 64 0",
            "tp 8 64 6", "hold minecraft:air", "useon 8 65 8", "tick 40", "entities",
            "tp 300 64 0", "/sectorops spawn outpost radio", "hold sectorops:jammer", "useon 302 63 0",
            "tp 308 64 6", "hold minecraft:air", "useon 308 65 8", "tick 40", "entities",
            "tp 600 64 0", "/sectorops spawn outpost radio", "hold sectorops:jammer", "useon 602 63 0", "hold sectorops:battery", "useon 602 64 0",
            "tp 602 64 -4", "hold sectorops:emp_charge 2", "look 0 45", "use", "status", "entities", "tick 3", "block 602 64 0",
            "tp 608 64 6", "hold minecraft:air", "useon 608 65 8", "tick 40", "entities", "tick 60", "block 602 64 0",
            "tp 900 64 0", "/sectorops spawn outpost radio", "tp 908 64 4", "hold sectorops:emp_charge", "look 0 45", "use", "tick 3",
            "tp 908 64 6", "hold minecraft:air", "useon 908 65 8", "tick 40", "entities");
        List<Long> militia = replies(out, "entities").stream().map(e -> e.lines().filter(line -> line.startsWith("sectorops:militia_")).count()).toList();
        // entities lists the whole world, so the counts add up: 0 with the powered jammer, 3 more
        // with no battery, 3 more after the EMP hit, and none with an EMP on the node.
        assertEquals(List.of(0L, 3L, 3L, 6L, 6L), militia);
        assertTrue(reply(out, "status").contains("slot 0: 1 sectorops:emp_charge"), out);
        assertTrue(replies(out, "entities").get(2).contains("sectorops:emp_charge #"), out);
        List<String> jammer = replies(out, "block 602 64 0");
        assertTrue(jammer.get(0).matches(".*active:false,disabledUntil:\\d+}"), jammer.get(0));
        // After 60 more ticks the EMP's disabledUntil has passed and the jammer is active again.
        assertTrue(jammer.get(1).contains("active:true"), jammer.get(1));
    }
}
