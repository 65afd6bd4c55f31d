/*
 * Sets world state through launcher lines and commands, then checks the text and draw calls each
 * HUD module puts in the frame. Game.reset gives each test a fresh config. Settings put into
 * customSettings show on the next frame without a save.
 */
package veldavan.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each HUD module's value, computed from the world state that the launcher's lines set. */
class HudModulesTest {
    @BeforeEach
    void reset() {
        Game.reset();
    }

    private static void assertShows(String frame, String... lines) {
        // The trailing newline makes each expected text match only at the end of a frame line, so
        // a value such as 4.0 can't match the start of 4.05.
        for (String line : lines) assertTrue(frame.contains(line + "\n"), line + " in\n" + frame);
    }

    @Test
    void movementModulesFollowPositionYawAndVelocity() {
        // Yaw 90 faces west, and 0.2 blocks a tick at 20 ticks a second is 4.0 blocks/s.
        String frame = Game.run("join", "/tp 0 64 0 90", "velocity 0.2 0", "sprint on", "tick");
        assertShows(frame, "text 10,8 #FFFFFF W", "Compass: W", "Facing: West", "Speed: 4.0 blocks/s", "Sprint: ON");

        VeldavanClient.config.getHudConfig("speed").customSettings.put("unit", "m/s");
        assertShows(Game.run("tick"), "Speed: 4.0 m/s");
    }

    @Test
    void worldModulesFollowTimeScoreboardAndCrosshair() {
        // 50000 ticks is two whole 24000-tick days, and the zombie in the crosshair gives the
        // reach.
        String frame = Game.run("join", "/time set 50000", "/scoreboard Kills", "/summon zombie 3.5 64 0.5");
        assertShows(frame, "Day: 2", "text 5,5 #FFFFFF Kills", "Reach: 3.00 blocks");

        // With no target, Reach shows N/A, and clearing the scoreboard removes its title from the
        // frame.
        assertShows(Game.run("target none", "/scoreboard clear"), "Reach: N/A");
        assertFalse(Game.run("frame").contains("Kills"));
    }

    @Test
    void serverModulesFollowAddressLatencyAndPacks() {
        // The second argument to join is the latency that the Ping module shows.
        String frame = Game.run("join play.example.net 87", "/pack enable Faithful");
        assertShows(frame, "Server: play.example.net", "Ping: 87ms", "Packs: Default, Faithful");

        // With every pack disabled the module shows None, not an empty list.
        assertShows(Game.run("/pack disable Default", "/pack disable Faithful"), "Packs: None");
    }

    @Test
    void playerModulesFollowEffectsArmourSaturationAndKeys() {
        String frame = Game.run("join", "rects on", "saturation 12.5", "hold W",
                "/effect give @s minecraft:poison 30", "/effect give @s minecraft:speed 10", "/item head diamond_helmet 363 100");
        // A saturation of 12.5 out of the maximum 20 is 62.5%, and the held W draws its key label
        // in black.
        assertShows(frame, "Sat: 62.5%", "text 34,11 #000000 W", "item 5,5 Diamond Helmet", "fill 5,21 16,23 #FF00FF00",
                "text 10,11 #FFFFFF Speed 10s", "text 10,33 #FFFFFF Poison 30s");
        // the space bar one key high, in its own row below the mouse buttons
        assertShows(frame, "fill 5,71 65,91 #FF333333", "fill 27,49 47,69 #FF333333");
        // shortest first; speed on the buff background, poison on the debuff one
        assertShows(frame, "fill 5,9 69,21 #3322AA22", "fill 5,31 75,43 #33AA2222");

        // Releasing W turns its label white again, and 20 ticks take one second off the 10-second
        // speed effect.
        assertShows(Game.run("release W", "tick 20"), "text 34,11 #FFFFFF W", "Speed 9s");
    }

    @Test
    void dynamicPingColourLeavesTheModulesOwnTextColour() {
        // dynamicColor changes only the colour the text is drawn in (green at 20ms), while the
        // module's saved textColor stays white.
        VeldavanClient.config.getHudConfig("ping").customSettings.put("dynamicColor", true);
        assertShows(Game.run("join play.example.net 20"), "#00FF00 Ping: 20ms");

        VeldavanClient.config.getHudConfig("ping").customSettings.put("dynamicColor", false);
        assertShows(Game.run("frame"), "#FFFFFF Ping: 20ms");
        assertEquals(0xFFFFFF, VeldavanClient.config.getHudConfig("ping").textColor);
    }
}
