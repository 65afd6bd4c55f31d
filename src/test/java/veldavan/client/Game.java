package veldavan.client;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_310;
import net.minecraft.client.main.Main;

import veldavan.client.config.ConfigManager;

/** The game as the launcher in stubs/ plays it, started once for all tests, with its game folder in a temporary folder. */
final class Game {
    static final Path GAME_DIR;
    private static final Main MAIN;

    static {
        try {
            // The property is set before the launcher is built, so its game folder is the
            // temporary one from the start.
            GAME_DIR = Files.createTempDirectory("veldavan-game");
            System.setProperty("veldavan.gameDir", GAME_DIR.toString());
            MAIN = new Main();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            // A static initializer cannot throw checked exceptions, so any other start-up failure
            // is wrapped.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Must stay below the static block, which assigns GAME_DIR first.
     */
    static final Path CONFIG_FILE = GAME_DIR.resolve("VeldavanClient/thainodclient.json");

    /** Back at the main menu, out of any world, with a fresh config. */
    static void reset() {
        class_310.method_1551().disconnect();
        run("rects off");
        try {
            Files.deleteIfExists(CONFIG_FILE);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // A fresh Config in memory too, so nothing from the previous test outlives the deleted
        // file.
        VeldavanClient.config.config = new ConfigManager.Config();
        VeldavanClient.config.load();
    }

    /**
     * From a world, opens the mod menu with its key and clicks the settings gear of the module at this place in
     * its grid (three cards a row, 136 pixels apart, at the launcher's 1280x720), scrolling the row into view.
     */
    static String openSettings(int index) {
        // Scroll is capped at 600 and rounded down to whole wheel steps of 10 pixels. Index 14
        // gives row 4, scroll 540 and a click at 870,233.
        int row = index / 3, scroll = Math.min(136 * row, 600) / 10 * 10;
        int x = new int[] {288, 513, 709}[index % 3] + 161, y = 128 + 136 * row - scroll + 101;
        return run("press Right Shift", "scroll 500 400 " + (-scroll / 10), "click " + x + " " + y);
    }

    /** Runs the launcher's lines and returns the last frame. */
    static String run(String... lines) {
        String frame = "";
        try {
            // Each line's frame replaces the last. With no lines the result is empty.
            for (String line : lines) frame = MAIN.run(line);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return frame;
    }
}
