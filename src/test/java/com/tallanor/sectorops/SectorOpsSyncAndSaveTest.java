/*
 * Checks what the server syncs to the client, how the HUD draws it and its toggle keys, and what
 * survives a save. The sync test drives a Console in this JVM so the static ClientState maps can
 * be read; the save test plays twice in one folder and once in a fresh one to compare the missile.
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

import com.tallanor.sectorops.client.ClientState;
import com.tallanor.sectorops.world.FactionOwner;
import com.tallanor.sectorops.world.SectorPos;

import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

/**
 * The sector sync to the client, the HUD overlays and their keys, and saving the world.
 */
class SectorOpsSyncAndSaveTest {
    @TempDir
    Path gameDir;

    /**
     * In this test's own JVM, so that the client's ClientState can be read.
     */
    @Test
    void syncSendsTheNineByNineSectorsAndNearOutpostsAndLeavingClearsThem() throws Exception {
        Console console = new Console(configured(gameDir, NO_SPAWNS));
        console.run("tick");
        console.run("/sectorops spawn outpost radio");
        console.run("tp 300 64 0");
        console.run("/sectorops spawn outpost radar");
        console.run("tp 0 64 0");
        assertTrue(ClientState.OUTPOSTS.isEmpty());
        console.run("tick 39");
        assertTrue(ClientState.OUTPOSTS.isEmpty());
        // The outposts are still unknown to the client after 40 ticks and arrive on the 41st.
        console.run("tick");
        // 81 is the 9 by 9 sectors around the player's; only the outpost with its node at x 8 is
        // near enough to be sent.
        assertEquals(81, ClientState.SECTORS.size());
        assertEquals(FactionOwner.ENEMY, ClientState.SECTORS.get(new SectorPos(0, 0).asLong()).owner());
        assertEquals(List.of(8), ClientState.OUTPOSTS.values().stream().map(ClientState.ClientOutpost::x).toList());
        console.run("tp 300 64 0");
        console.run("tick");
        // From sector 2 at x 300 the 9 by 9 spans -2 to 6, so 6,0 arrives and -3,0 is dropped, on
        // the first tick after moving.
        assertTrue(ClientState.SECTORS.containsKey(new SectorPos(6, 0).asLong()) && !ClientState.SECTORS.containsKey(new SectorPos(-3, 0).asLong()));
        assertEquals(List.of(308), ClientState.OUTPOSTS.values().stream().map(ClientState.ClientOutpost::x).toList());
        console.quit();
        // Quitting clears both client maps.
        assertTrue(ClientState.SECTORS.isEmpty() && ClientState.OUTPOSTS.isEmpty());
    }

    @Test
    void hudDrawsDiscoveredSectorsAndOutpostsAndTheKeysToggleItsParts() throws Exception {
        String out = play(configured(gameDir, NO_SPAWNS), "/sectorops sector set enemy", "/sectorops spawn outpost radio", "tick", "hud", "key O", "hud", "key O", "key P", "hud");
        List<String> huds = replies(out, "hud");
        // The sector name and the outpost line sit below the map at x 20.
        assertTrue(huds.get(0).contains("fill 60,60 to 69,69 #99AA0000") && huds.get(0).contains("text \"Sector 0,0\" at 20,120")
            && huds.get(0).contains("text \"O radio @ 8,8\" at 20,132") && huds.get(0).contains("text \"Detection 0%\""), huds.get(0));
        // Exactly one cell is drawn, so the 80 undiscovered sectors get none.
        assertEquals(1, huds.get(0).lines().filter(line -> line.matches("fill .* #99(AA0000|00AA00|666666)")).count(), huds.get(0));
        // O hides the map but keeps detection; O again restores it, and P hides detection.
        assertFalse(huds.get(1).contains("Sector 0,0") || huds.get(1).contains("#99AA0000"), huds.get(1));
        assertTrue(huds.get(1).contains("Detection 0%"), huds.get(1));
        assertTrue(huds.get(2).contains("Sector 0,0") && !huds.get(2).contains("Detection"), huds.get(2));
    }

    @Test
    void savingKeepsSectorsOutpostsBlockEntitiesTheDroneAndAMissileInFlight() throws Exception {
        // Builds the missile launcher, types 180, 64 and 0 into its terminal's three fields and
        // launches.
        String[] launcher = {"hold nuclearwarfare:terminal", "useon -20 63 2", "hold nuclearwarfare:icbm_base", "useon -17 63 0",
            "hold nuclearwarfare:icbm_mid", "useon -17 64 0", "hold nuclearwarfare:icbm_top", "useon -17 65 0", "tp -20 64 0",
            "hold minecraft:air", "useon -20 64 2", "type 1 180", "type 2 64", "type 3 0", "press Launch", "close"};
        // Thirty ticks of missile flight, a started capture, a powered jammer, an EMP and a 5-tick
        // drone ride are all in the world when quitting saves it.
        String first = play(configured(gameDir, NO_SPAWNS), concat(launcher, "tick 20", "tp 0 64 0", "/sectorops sector set enemy", "/sectorops spawn outpost radio",
            "hold sectorops:jammer", "useon 2 63 -3", "hold sectorops:battery", "useon 2 64 -3", "tp 7 64 7", "hold minecraft:air",
            "useon 8 65 8", "tp 8 64 6", "hold sectorops:emp_charge", "look 0 45", "use", "tick 5", "tp 8 64 8", "look 0 0",
            "hold sectorops:drone_controller", "use", "tick 5", "block 8 65 8", "block 2 64 -3", "block 10 66 10", "entities"));
        String second = play(gameDir, "/sectorops sector info", "block 8 65 8", "block 2 64 -3", "block 10 66 10", "entities",
            "tp 1000 64 0", "/sectorops sector info", "tick 10", "entities");
        // Loading the same folder keeps sector 0,0 as it was set, while sector 7,0 around x 1000
        // is untouched.
        assertEquals("Sector 0,0 owner=ENEMY control=75 discovered=true", reply(second, "/sectorops sector info"));
        assertEquals("Sector 7,0 owner=NEUTRAL control=0 discovered=false", replies(second, "/sectorops sector info").get(1));
        for (String block : new String[]{"block 8 65 8", "block 2 64 -3", "block 10 66 10"}) {
            assertEquals(reply(first, block), reply(second, block));
        }
        // Two 5-tick waits near the node give 10 capture ticks and 10 jammer ticks; the drone has
        // spent 5 of its 1200.
        assertTrue(reply(first, "block 8 65 8").contains("captureTicks:10,capturer:"), first);
        assertTrue(reply(first, "block 2 64 -3").contains("powerTicks:1190,heat:10"), first);
        assertTrue(reply(first, "block 10 66 10").matches(".*disabledUntil:1\\d\\d}"), first);
        assertTrue(reply(first, "entities").contains("{Battery:1195}") && reply(second, "entities").contains("{Battery:1195}"), first + second);
        String unbroken = play(configured(gameDir.resolve("unbroken"), NO_SPAWNS), concat(launcher, "tick 40", "entities"));
        // 30 ticks before the save plus 10 after must leave the missile where 40 unbroken ticks
        // do.
        assertEquals(missile(reply(unbroken, "entities")), missile(replies(second, "entities").get(1)));
    }

    private static String missile(String entities) {
        // Only the text after the entity number is kept, as numbers can differ between runs.
        Matcher m = Pattern.compile("icbm_missile #\\d+ (at .*)").matcher(entities);
        assertTrue(m.find(), entities);
        return m.group(1);
    }

    private static String[] concat(String[] first, String... rest) {
        return java.util.stream.Stream.concat(java.util.Arrays.stream(first), java.util.Arrays.stream(rest)).toArray(String[]::new);
    }
}
