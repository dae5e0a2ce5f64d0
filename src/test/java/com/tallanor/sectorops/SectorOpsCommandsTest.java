/*
 * Runs the game in a child JVM per test through GameConsole.play and checks the printed replies:
 * the registration summary and creative tab, the sector, spawn outpost and give subcommands,
 * suggestions, refusal at permission level 0, and the config file. Replies are cut out of the
 * whole output afterwards by the text of the typed line. The config test plays twice in one
 * folder, so the second start reads the file the first one wrote and the test then edited.
 */
package com.tallanor.sectorops;

import static com.tallanor.sectorops.GameConsole.play;
import static com.tallanor.sectorops.GameConsole.replies;
import static com.tallanor.sectorops.GameConsole.reply;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The start of sectorops, its commands and its config, played through the console.
 */
class SectorOpsCommandsTest {
    /**
     * JUnit gives each test a new empty folder for config and world data, so each test starts from
     * defaults.
     */
    @TempDir
    Path gameDir;

    @Test
    void startRegistersTheModAndItsTabListsItsItemsInOrder() throws Exception {
        String out = play(gameDir, "tabs");
        // The whole line is compared, so registering one entry more or less changes these counts.
        assertTrue(out.contains("Loaded mod sectorops: 2 sound_event, 0 mob_effect, 4 block, 5 entity_type, 16 item, 3 block_entity_type, 1 menu, 1 creative_mode_tab"), out);
        assertFalse(out.contains("[warn]"), out);
        assertEquals("sectorops:sector_ops \"Sector Ops\": sectorops:binoculars, sectorops:rangefinder, sectorops:signal_scanner, "
            + "sectorops:drone_controller, sectorops:emp_charge, sectorops:battery, sectorops:blueprint_token, sectorops:ammo_scraps, "
            + "sectorops:intel_folder, sectorops:command_node, sectorops:alarm_light, sectorops:jammer, sectorops:barbed_wire, "
            + "sectorops:militia_rifleman_spawn_egg, sectorops:militia_radio_operator_spawn_egg, sectorops:militia_engineer_spawn_egg",
            reply(out, "tabs"));
    }

    @Test
    void sectorSetChangesOwnerControlAndDiscovery() throws Exception {
        // Info runs before any change and after each set, so replies returns four lines in that
        // order, all for sector 0,0.
        String out = play(gameDir, "/sectorops sector info", "/sectorops sector set enemy", "/sectorops sector info",
            "/sectorops sector set PLAYER", "/sectorops sector info", "/sectorops sector set pirates", "/sectorops sector info");
        assertEquals("Set sector to ENEMY", reply(out, "/sectorops sector set enemy"));
        // A name that is no faction falls back to NEUTRAL instead of being refused.
        assertEquals("Set sector to NEUTRAL", reply(out, "/sectorops sector set pirates"));
        // Control follows the owner, 75 for ENEMY, 100 for PLAYER and 0 for NEUTRAL; discovered
        // turns true on the first set and stays true.
        assertEquals(List.of("Sector 0,0 owner=NEUTRAL control=0 discovered=false", "Sector 0,0 owner=ENEMY control=75 discovered=true",
            "Sector 0,0 owner=PLAYER control=100 discovered=true", "Sector 0,0 owner=NEUTRAL control=0 discovered=true"),
            replies(out, "/sectorops sector info"));
    }

    @Test
    void spawnOutpostBuildsItEightBlocksAwayAndClaimsTheSector() throws Exception {
        // Outposts are built relative to the player: from 0 64 0 the node lands at 8 65 8 and the
        // alarm light at 10 66 10, and after tp 0 64 300 the radar node is at 8 65 308, the same
        // offset.
        String out = play(gameDir, "/sectorops spawn outpost radio", "block 8 65 8", "block 10 66 10", "block 5 64 11",
            "block 6 70 6", "block 6 71 6", "/sectorops sector info", "tp 0 64 300", "/sectorops spawn outpost radar",
            "block 10 68 306", "block 10 69 306", "block 8 65 308");
        assertEquals("Spawned outpost: RADIO", reply(out, "/sectorops spawn outpost radio"));
        // The node's data must carry a 36-character UUID, the type, ENEMY ownership and captured
        // false.
        assertTrue(reply(out, "block 8 65 8").matches("sectorops:command_node \\{outpostId:[0-9a-f-]{36},outpostType:\"RADIO\",owner:\"ENEMY\",.*captured:false.*"), out);
        assertTrue(reply(out, "block 10 66 10").startsWith("sectorops:alarm_light[lit=false]"), out);
        assertEquals("minecraft:dirt", reply(out, "block 5 64 11"));
        assertEquals("minecraft:iron_bars", reply(out, "block 6 70 6"));
        assertEquals("minecraft:redstone_lamp", reply(out, "block 6 71 6"));
        assertEquals("Sector 0,0 owner=ENEMY control=75 discovered=true", reply(out, "/sectorops sector info"));
        assertEquals("Spawned outpost: RADAR", reply(out, "/sectorops spawn outpost radar"));
        assertEquals("minecraft:iron_block", reply(out, "block 10 68 306"));
        assertEquals("minecraft:lightning_rod", reply(out, "block 10 69 306"));
        assertTrue(reply(out, "block 8 65 308").contains("outpostType:\"RADAR\""), out);
    }

    @Test
    void giveGivesEachAliasAndRefusesAnUnknownName() throws Exception {
        String out = play(gameDir, "/sectorops give binocs", "/sectorops give rangefinder", "/sectorops give scanner",
            "/sectorops give drone", "/sectorops give emp", "/sectorops give jammer", "/sectorops give battery",
            "/sectorops give nothing", "status");
        assertEquals("Unknown item", reply(out, "/sectorops give nothing"));
        // The aliases resolve to full ids in slots 0 to 6 in the order given, and the refused name
        // adds nothing.
        assertEquals("""
            Player at 0.00 64.00 0.00, health 20.0/20.0, permission level 4
              slot 0: 1 sectorops:binoculars
              slot 1: 1 sectorops:rangefinder
              slot 2: 1 sectorops:signal_scanner
              slot 3: 1 sectorops:drone_controller
              slot 4: 1 sectorops:emp_charge
              slot 5: 1 sectorops:jammer
              slot 6: 1 sectorops:battery""", reply(out, "status"));
    }

    @Test
    void tabOffersTheSuggestionsAndNoPermissionRefusesEverything() throws Exception {
        String out = play(gameDir, "suggest /sectorops give ", "suggest /sectorops sector set e", "op 0",
            "/sectorops sector info", "/sectorops sector set enemy", "/sectorops spawn outpost radio", "/sectorops give binocs",
            "suggest /sectorops ", "status");
        assertEquals("binocs, rangefinder, scanner, drone, emp, jammer, battery", reply(out, "suggest /sectorops give "));
        assertEquals("enemy", reply(out, "suggest /sectorops sector set e"));
        // At level 0 each subcommand gets the same reply as a nonexistent command, not a
        // permission message.
        for (String command : new String[]{"/sectorops sector info", "/sectorops sector set enemy", "/sectorops spawn outpost radio", "/sectorops give binocs"}) {
            assertEquals("Unknown or incomplete command", reply(out, command));
        }
        // Without permission even the subcommand names are not offered.
        assertEquals("(no suggestions)", reply(out, "suggest /sectorops "));
        assertEquals("Player at 0.00 64.00 0.00, health 20.0/20.0, permission level 0", reply(out, "status"));
    }

    @Test
    void configIsWrittenWithDefaultsAndItsSectorSizeIsRead() throws Exception {
        play(gameDir);
        Path config = gameDir.resolve("config/sectorops-common.toml");
        String written = Files.readString(config);
        // Each line is matched with its newline, so 8 cannot pass as the start of a longer number.
        for (String line : new String[]{"sectorSizeChunks = 8", "patrolSpawnRate = 0.08", "jammerRadius = 48", "jammerHeatPerTick = 1",
            "jammerCoolPerTick = 2", "jammerPowerDuration = 1200", "captureTimeSeconds = 20", "outpostSpawnFrequency = 0.02"}) {
            assertTrue(written.contains(line + "\n"), written);
        }
        // Two chunks make 32-block sectors: floor(40/32) = 1 and floor(-40/32) = -2, so negative
        // coordinates round down.
        Files.writeString(config, written.replace("sectorSizeChunks = 8", "sectorSizeChunks = 2"));
        assertTrue(play(gameDir, "tp 40 64 -40", "/sectorops sector info").contains("Sector 1,-2 owner="));
        // Any sector wider than 40 blocks puts x 40 in sector 0 and z -40 in sector -1, which is
        // all this check tells.
        Files.writeString(config, written.replace("sectorSizeChunks = 8", "sectorSizeChunks = 65"));
        assertTrue(play(gameDir, "tp 40 64 -40", "/sectorops sector info").contains("Sector 0,-1 owner="));
    }
}
