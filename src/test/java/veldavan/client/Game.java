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
            GAME_DIR = Files.createTempDirectory("veldavan-game");
            System.setProperty("veldavan.gameDir", GAME_DIR.toString());
            MAIN = new Main();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Back at the main menu, out of any world, with a fresh config. */
    static void reset() {
        class_310 client = class_310.method_1551();
        client.disconnect();
        VeldavanClient.config.config = new ConfigManager.Config();
        VeldavanClient.config.load();
    }

    /** Runs the launcher's lines and returns the last frame. */
    static String run(String... lines) {
        String frame = "";
        try {
            for (String line : lines) frame = MAIN.run(line);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return frame;
    }
}
