/*
 * Joins a world and teleports the player; the HUD must show the floored block position (-3.2
 * becomes -4), and the config file must exist.
 */
package veldavan.client;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LaunchTest {
    @BeforeEach
    void reset() {
        Game.reset();
    }

    @Test
    void hudShowsThePlayersBlockPositionAndTheConfigIsCreated() {
        String frame = Game.run("join", "/tp 10.5 64 -3.2");

        assertTrue(frame.contains("XYZ: 10 64 -4"), frame);
        assertTrue(Files.exists(Game.CONFIG_FILE));
    }
}
