/*
 * Plays scripted console sessions against the game and checks the replies. Each test passes its
 * commands to play, which returns the whole output, and reply and replies pick out the answers to
 * a given command. The shared TERMINAL and LAUNCHER scripts place a terminal and a three-part
 * launcher near each other, and lines joins scripts in the order given.
 */
package com.example.nuclearwarfare;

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
 * Launching the ICBM from its terminal, played through the console.
 */
class NuclearWarfareLaunchTest {
    /**
     * Later steps address the placed terminal one block higher, at 0 64 2, where it is
     * right-clicked to open the screen.
     */
    private static final String[] TERMINAL = {"hold nuclearwarfare:terminal", "useon 0 63 2"};
    /**
     * The parts go into one column in base, middle, top order, which isAssembled requires. The top
     * ends at 3 66 0, at offsets 3, 2 and -2 from the terminal, within the 6-block search range.
     */
    private static final String[] LAUNCHER = {"hold nuclearwarfare:icbm_base", "useon 3 63 0", "hold nuclearwarfare:icbm_mid",
        "useon 3 64 0", "hold nuclearwarfare:icbm_top", "useon 3 65 0"};

    @TempDir
    Path gameDir;

    private static String[] lines(String[]... parts) {
        // Concatenates the given scripts, in order, into one command array.
        return java.util.Arrays.stream(parts).flatMap(java.util.Arrays::stream).toArray(String[]::new);
    }

    @Test
    void startLoadsTheModWithItsRegistriesRenderersAndScreen() throws Exception {
        String out = play(gameDir);
        // The counts pin what each register holds, for example 13 blocks and 13 items, so adding
        // or removing an entry means updating this expectation. No [warn] may appear anywhere in
        // the start output.
        assertTrue(out.contains("Loaded mod nuclearwarfare: 0 sound_event, 1 mob_effect, 13 block, 2 entity_type, 13 item, 0 block_entity_type, 1 menu, 0 creative_mode_tab"), out);
        assertTrue(out.contains("nuclearwarfare:nuclear_explosion, nuclearwarfare:icbm_missile]"), out);
        assertTrue(out.contains("Screens: [") && out.contains("nuclearwarfare:terminal"), out);
        assertFalse(out.contains("[warn]"), out);
    }

    @Test
    void launchFromTheTerminalFliesTheMissileToTheTargetAndDetonates() throws Exception {
        // The lead block ends at 180 64 0 and the rifleman stands at 230.5 64 0.5, about 20 and 30
        // blocks from the 200 64 0 target. The later checks therefore see what the blast does to a
        // nearby block and to a mob further out.
        String out = play(configured(gameDir, NO_SPAWNS), lines(TERMINAL, LAUNCHER, new String[]{"hold nuclearwarfare:lead_block", "useon 180 63 0",
            "summon sectorops:militia_rifleman 230.5 64 0.5", "hold minecraft:air", "useon 0 64 2", "screen", "type 1 200", "type 2 64",
            "type 3 0", "press Launch", "block 3 66 0", "entities", "tick 40", "entities", "entities client", "tick 55", "entities", "block 180 64 0",
            "tick 60", "entities"}));
        String screen = reply(out, "screen");
        assertTrue(screen.contains("\"Launch Terminal\"") && screen.contains("[X: ]") && screen.contains("[Y: ]") && screen.contains("[Z: ]") && screen.contains("<Launch>"), screen);
        // The chat line echoes the target parsed from the three fields: 200, 64, 0.
        assertEquals("[chat] Missile launched at 200, 64, 0", reply(out, "press Launch"));
        // The top block is already gone once the Launch press has been handled.
        assertEquals("minecraft:air", reply(out, "block 3 66 0"));
        List<String> entities = replies(out, "entities");
        // The first listing shows the missile at the centre of the removed top block.
        assertTrue(entities.get(0).contains("nuclearwarfare:icbm_missile #") && entities.get(0).contains(" at 3.50 66.50 0.50"), entities.get(0));
        // At tick 40 of 80 the missile is at the top of its arc, halfway to the target.
        assertTrue(entities.get(1).matches("(?s).*icbm_missile #\\d+ at 102\\.00 1\\d\\d\\.\\d\\d 0\\.50.*"), entities.get(1));
        // The client, which flies its copy itself, is one step ahead on the same path.
        assertTrue(reply(out, "entities client").matches("(?s).*icbm_missile #\\d+ at 104\\.46 1\\d\\d\\.\\d\\d 0\\.50.*"), out);
        // After 95 ticks (40 plus 55) the missile is gone, and an explosion entity stands over the
        // target column at x 200.50, z 0.50.
        assertTrue(entities.get(2).matches("(?s).*nuclearwarfare:nuclear_explosion #\\d+ at 200\\.50 63\\.\\d\\d 0\\.50.*"), entities.get(2));
        assertFalse(entities.get(2).contains("icbm_missile"), entities.get(2));
        // The rifleman, about 30 blocks from the target, survives the blast with about 9 of its 24
        // health and shows radiation 4 among the other effects.
        assertTrue(entities.get(2).contains("militia_rifleman") && entities.get(2).matches("(?s).*militia_rifleman #\\d+ at 230\\.50 64\\.00 0\\.50 health 9\\.\\d/24\\.0 effects \\[radiation 4 .*, weakness 4 .*, slowness 4 .*, hunger 2 .*, wither 2 .*"), entities.get(2));
        // The player at 0 64 0, 200 blocks away, keeps full health but already shows radiation 2.
        assertTrue(entities.get(2).matches("(?s)minecraft:player #\\d+ at 0\\.00 64\\.00 0\\.00 health 20\\.0/20\\.0 effects \\[radiation 2 .*"), entities.get(2));
        // The lead block 20 blocks from the target has been removed.
        assertEquals("minecraft:air", reply(out, "block 180 64 0"));
        // The fallout goes on after the blast, and its radiation hurts near and far: the rifleman dies of it.
        assertTrue(entities.get(3).contains("nuclear_explosion") && entities.get(3).contains("player #1 at 0.00 64.00 0.00 health 1")
            && !entities.get(3).contains("militia_rifleman"), entities.get(3));
    }

    @Test
    void nothingLaunchesWithoutALauncherOrAWholeNumberTarget() throws Exception {
        // Without the launcher script, the first press has an empty Z field and the second has
        // 0.5, so both are rejected on the client. Only the third, with 0 typed, reaches the
        // server, which finds no launcher.
        String out = play(gameDir, lines(TERMINAL, new String[]{"hold minecraft:air", "useon 0 64 2", "type 1 200", "type 2 64", "press Launch",
            "type 3 0.5", "press Launch", "type 3 0", "press Launch", "entities"}));
        // The prefixes show where each message went: client-side rejections to the action bar, the
        // server's answer to chat.
        assertEquals(List.of("[action bar] Target X, Y and Z must be whole numbers", "[action bar] Target X, Y and Z must be whole numbers",
            "[chat] No assembled launcher near this terminal"), replies(out, "press Launch"));
        assertFalse(reply(out, "entities").contains("icbm_missile"), out);
    }
}
