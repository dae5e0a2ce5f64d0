package com.tallanor.sectorops;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs the stand-in host's console in its own JVM, as a player would: the lines go to its standard input and
 * its whole output comes back.
 */
public final class GameConsole {
    /** The settings that keep random patrols and outposts out of a test's world. */
    public static final String NO_SPAWNS = "patrolSpawnRate = 0.0\noutpostSpawnFrequency = 0.0";

    private GameConsole() {
    }

    public static String play(Path gameDir, String... lines) throws IOException, InterruptedException {
        String classpath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        Process process = new ProcessBuilder(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", classpath, "standin.Console", gameDir.toString()))
            .redirectErrorStream(true)
            .start();
        process.getOutputStream().write((String.join("\n", lines) + "\nquit\n").getBytes(StandardCharsets.UTF_8));
        process.getOutputStream().close();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (!process.waitFor(60, TimeUnit.SECONDS)) {
            process.destroyForcibly();
        }
        return output;
    }

    /** A game folder whose sectorops config holds these `key = value` lines. */
    public static Path configured(Path gameDir, String... settings) throws IOException {
        java.nio.file.Files.createDirectories(gameDir.resolve("config"));
        java.nio.file.Files.writeString(gameDir.resolve("config/sectorops-common.toml"), String.join("\n", settings) + "\n");
        return gameDir;
    }

    /** What the console printed for the first time the given line was put in, up to the next line. */
    public static String reply(String output, String input) {
        return replies(output, input).get(0);
    }

    /** What the console printed each time the given line was put in. */
    public static List<String> replies(String output, String input) {
        List<String> found = new java.util.ArrayList<>();
        for (int at = output.indexOf("> " + input + "\n"); at >= 0; at = output.indexOf("> " + input + "\n", at + 1)) {
            int start = output.indexOf('\n', at) + 1;
            int end = output.indexOf("\n> ", start - 1);
            found.add(output.substring(start, end < 0 ? output.length() : end + 1).strip());
        }
        if (found.isEmpty()) {
            throw new AssertionError("No line " + input + " in:\n" + output);
        }
        return found;
    }
}
