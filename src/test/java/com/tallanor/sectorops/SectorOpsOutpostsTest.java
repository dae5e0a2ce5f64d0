/*
 * Checks timed spawning of patrols and outposts, the three militia kinds from spawn eggs and
 * summon, and capturing a command node by staying near it. The outposts helper reads the world's
 * saved outpost list once the game process has quit.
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

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Patrols and outposts over time, the militia, and capturing a command node.
 */
class SectorOpsOutpostsTest {
    @TempDir
    Path gameDir;

    private static long militia(String entities) {
        return entities.lines().filter(line -> line.startsWith("sectorops:militia_")).count();
    }

    private List<CompoundTag> outposts() throws Exception {
        return NbtIo.read(gameDir.resolve("world/data/sectorops_outposts.dat")).getList("outposts", Tag.TAG_COMPOUND).stream().map(CompoundTag.class::cast).toList();
    }

    @Test
    void patrolsAndOutpostsComeEveryHundredTicksAtTheirRatesAndOutpostsKeepApart() throws Exception {
        // At rate 1.0 every spawn attempt succeeds; entities is read after 1, 100 and 101 ticks,
        // and 1700 more ticks give room for many outposts.
        String out = play(configured(gameDir, "patrolSpawnRate = 1.0", "outpostSpawnFrequency = 1.0"), "tick", "entities", "tick 99", "entities", "tick", "entities", "tick 1700");
        List<String> entities = replies(out, "entities");
        // One or two militia arrive on the first tick, none in the next 99, and more on the 101st.
        assertTrue(militia(entities.get(0)) >= 1 && militia(entities.get(0)) <= 2, entities.get(0));
        assertEquals(militia(entities.get(0)), militia(entities.get(1)));
        assertTrue(militia(entities.get(2)) > militia(entities.get(1)), entities.get(2));
        List<CompoundTag> outposts = outposts();
        assertFalse(outposts.isEmpty());
        for (CompoundTag a : outposts) {
            for (CompoundTag b : outposts) {
                // Every pair of saved nodes is more than 128 blocks apart; a == b skips each
                // outpost paired with itself.
                assertTrue(a == b || BlockPos.of(a.getLong("nodePos")).distSqr(BlockPos.of(b.getLong("nodePos"))) > 128 * 128);
            }
        }
        String none = play(configured(gameDir.resolve("none"), NO_SPAWNS), "tick 201", "entities", "hud");
        assertEquals(0, militia(reply(none, "entities")));
        // With both rates at 0, two spawn cycles bring no militia and the HUD lists no radio or
        // radar outpost.
        assertFalse(reply(none, "hud").contains("O ra"), none);
    }

    @Test
    void militiaComeFromEggsAndSummonWithTheirOwnAttributes() throws Exception {
        String out = play(configured(gameDir, NO_SPAWNS), "hold sectorops:militia_rifleman_spawn_egg", "useon 2 63 0", "hold sectorops:militia_radio_operator_spawn_egg",
            "useon 4 63 0", "hold sectorops:militia_engineer_spawn_egg", "useon 6 63 0", "summon sectorops:militia_engineer 8 64 0", "entities");
        assertTrue(out.contains("Renderers: [sectorops:militia_rifleman, sectorops:militia_radio_operator, sectorops:militia_engineer,") && !out.contains("[warn]"), out);
        // Eggs used on the ground put the mob at the centre of the block above, while summon keeps
        // the exact coordinates; each kind has its own maximum health.
        assertEquals(List.of("sectorops:militia_rifleman at 2.50 64.00 0.50 health 24.0/24.0", "sectorops:militia_radio_operator at 4.50 64.00 0.50 health 20.0/20.0",
            "sectorops:militia_engineer at 6.50 64.00 0.50 health 22.0/22.0", "sectorops:militia_engineer at 8.00 64.00 0.00 health 22.0/22.0"),
            reply(out, "entities").replaceAll(" #\\d+", "").lines().skip(1).toList());
    }

    @Test
    void stayingNearTheNodeCapturesItWithReinforcementsAtFortyTicksAndLeavingDrainsIt() throws Exception {
        // Capture starts when the empty hand is used on the node at 8 65 8 from 8 64 6.
        String out = play(configured(gameDir, NO_SPAWNS), "/sectorops spawn outpost radio", "tp 8 64 6", "hold minecraft:air", "useon 8 65 8", "tick 39",
            "entities", "tick", "entities", "tick 360", "block 8 65 8", "/sectorops sector info", "status", "useon 8 65 8", "tick", "block 8 65 8",
            "tp 300 64 0", "/sectorops spawn outpost radar", "tp 308 64 6", "useon 308 65 8", "tick 10", "block 308 65 8", "tp 308 64 20", "tick 4",
            "block 308 65 8", "tick", "block 308 65 8");
        assertEquals(0, militia(replies(out, "entities").get(0)));
        // Three militia come on the 40th tick of the capture, and none by the 39th.
        assertEquals(3, militia(replies(out, "entities").get(1)));
        // 400 ticks, the default 20 seconds, make the node the player's, with its alarm off and
        // its progress reset.
        assertTrue(reply(out, "block 8 65 8").contains("owner:\"PLAYER\",alarmEnabled:false,captured:true,disabledUntil:0,captureTicks:0}"), out);
        assertEquals("Sector 0,0 owner=PLAYER control=100 discovered=true", reply(out, "/sectorops sector info"));
        assertTrue(reply(out, "status").contains("slot 0: 1 sectorops:blueprint_token"), out);
        // Using the captured node again and ticking leaves its data unchanged.
        assertEquals(reply(out, "block 8 65 8"), replies(out, "block 8 65 8").get(1));
        List<String> draining = replies(out, "block 308 65 8");
        // Ten ticks near the radar node give 10; from 12 blocks away it drains 2 per tick, to 2 in
        // four ticks, and at 0 a tick later the capturer is dropped.
        assertTrue(draining.get(0).contains("captureTicks:10,capturer:") && draining.get(1).contains("captureTicks:2,capturer:"), out);
        assertTrue(draining.get(2).endsWith("captureTicks:0}"), out);
        for (CompoundTag outpost : outposts()) {
            boolean first = BlockPos.of(outpost.getLong("nodePos")).getX() == 8;
            assertEquals(first ? "PLAYER" : "ENEMY", outpost.getString("owner"));
            assertEquals(first, outpost.getBoolean("captured"));
        }
    }
}
