/*
 * Checks through frames and key presses what the mod registers at start. This covers the
 * pirate-hat layer and its texture, the R, K and J key bindings, and the TNT, boss bar, CPS and
 * combo modules that run each tick. Each test starts from Game.reset.
 */
package veldavan.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Parts that the game starts only once the mod registers them. */
class RegistrationTest {
    /**
     * The frame line for the hat's layer, including its texture's namespace and path.
     */
    private static final String HAT = "player layer entity_cutout(thainodclient:textures/cosmetic/pirate_hat.png): 24 vertices";

    @BeforeEach
    void reset() {
        Game.reset();
    }

    @Test
    void pirateHatIsDrawnOnThePlayersHeadUnlessTheCustomModelIsOff() {
        assertTrue(Game.run("join").contains(HAT));
        assertTrue(class_310.method_1551().method_1478()
                .method_14486(class_2960.method_60655("thainodclient", "textures/cosmetic/pirate_hat.png")).isPresent());

        // Turning showCustomModel off takes effect on the next frame without a save.
        VeldavanClient.config.config.showCustomModel = false;
        assertFalse(Game.run("frame").contains("player layer"));
    }

    @Test
    void sprintKeyTogglesForcedSprinting() {
        Game.run("join", "press R");
        // sprint off clears sprinting, yet the next tick turns it back on while R's toggle is
        // active.
        assertTrue(Game.run("sprint off", "tick").contains("Sprint: ON"));

        Game.run("press R");
        assertTrue(Game.run("sprint off", "tick").contains("Sprint: OFF"));
    }

    @Test
    void stopwatchStartsStopsCountsOnAndResets() {
        // Twenty ticks of running make one second, and the 20 ticks after it stops must not add to
        // that.
        Game.run("join", "press K", "tick 20", "press K");
        assertTrue(Game.run("tick 20").contains("text 10,8 #FFFFFF 00:01"), "stopped at one second");

        assertTrue(Game.run("press K", "tick 18", "press K").contains("text 10,8 #FFFFFF 00:02"), "counts on from one second");

        // J sets the count back to 00:00.
        assertTrue(Game.run("press J", "tick").contains("text 10,8 #FFFFFF 00:00"));
    }

    @Test
    void tntTimerShowsTheNearestFuse() {
        // The TNT 3 blocks away is the nearest, so it is shown, not the one with the shorter fuse;
        // one tick takes its 60 down to 59.
        assertTrue(Game.run("join", "/summon tnt 3 64 0 60", "/summon tnt 9 64 0 20", "tick").contains("TNT: 59 ticks (2.5 blocks)"));
    }

    @Test
    void bossBarsShowNameAndPercent() {
        assertTrue(Game.run("join", "/bossbar Wither 50").contains("Wither: 50%"));
    }

    @Test
    void cpsAndComboBothCountEveryClickAndComboEndsAfterTwoSeconds() {
        String frame = Game.run("join", "click left 1 1", "click left 1 1", "click left 1 1");
        assertTrue(frame.contains("CPS: 3") && frame.contains("Combo: 3"), frame);

        // 42 ticks without a click is more than two seconds of 20 ticks each, so the combo drops
        // to 0.
        assertTrue(Game.run("tick 42").contains("Combo: 0"));
    }
}
