package veldavan.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** What the module settings screen writes, the HUD reads: clicks in the screen, Save, then the HUD's frame. */
class SettingsTest {
    /** Save, back to the mod menu, and Escape out of it to the HUD. */
    private static final String[] SAVE = {"click 790 630", "press Escape"};

    @BeforeEach
    void reset() {
        Game.reset();
        // Module settings are reached from a world, so every test starts in one.
        Game.run("join");
    }

    @Test
    void sliderAndColourNumbersRenderAfterSettingAndAfterReload() {
        // Index 18 is row 6, first column, with the scroll capped at 600.
        assertTrue(Game.openSettings(18).contains("Settings: Keystrokes"));
        // Key Size slider at its middle: 40; then a key colour
        Game.run("click 655 325", "click 585 205");
        Game.run(SAVE);
        String keyW = "text 64,21 #FFFFFF W";
        assertTrue(Game.run("frame").contains(keyW));

        // load replaces memory with the file, so the frame proves the settings were saved.
        VeldavanClient.config.load();
        assertTrue(Game.run("frame").contains(keyW));
    }

    @Test
    void scaleTextAndBackgroundColourReachTheHudOnSave() {
        assertTrue(Game.openSettings(14).contains("Settings: CPS"));
        // Text Color cycles black, white, red; Background Color to black; Scale slider to its end (2.0)
        Game.run("click 585 175", "click 585 175", "click 585 175", "click 585 205", "click 730 235");
        Game.run(SAVE);

        String frame = Game.run("rects on");
        // Scale 2 doubles the text's 5,3 offset to 10,6, giving 15,11. The background is 92 by 28.
        assertTrue(frame.contains("text 15,11 #FF0000 CPS: 0"), frame);
        assertTrue(frame.contains("fill 5,5 97,33 #FF000000"), frame);

        // the HUD editor's wheel scales it to 1.5; Save in its settings, nothing touched, keeps that
        Game.run("press F6", "scroll 10 25 -5", "press Escape");
        Game.openSettings(14);
        Game.run(SAVE);
        assertEquals(1.5f, VeldavanClient.config.getHudConfig("cps").scale, 0.001f);
    }

    @Test
    void typedPrefixAndSuffixReplaceTheFpsLabelAndShowWhenReopened() {
        Game.openSettings(0);
        Game.run("click 600 118");
        // Four Backspaces clear the default "FPS:" prefix.
        for (int i = 0; i < "FPS:".length(); i++) Game.run("press Backspace");
        // The suffix carries its own leading space. The module puts one space after the prefix,
        // giving "Frames 60 fps".
        Game.run("type Frames", "click 600 145", "type  fps");
        Game.run(SAVE);

        assertTrue(Pattern.compile("#FFFFFF Frames \\d+ fps\n").matcher(Game.run("frame")).find());
        VeldavanClient.config.load();
        assertTrue(Game.openSettings(0).contains("text 584,115 #E0E0E0 Frames\n"));
    }

    @Test
    void clockTimeFormatTwelveHours() {
        // With is24h unset, the clock shows 24-hour time.
        assertTrue(Pattern.compile("#FFFFFF \\d\\d:\\d\\d:\\d\\d\n").matcher(Game.run("frame")).find(), "24h when unset");

        Game.openSettings(3);
        Game.run("click 600 115", "click 600 185");
        Game.run(SAVE);
        // It is stored as the Boolean false, not as a string.
        assertEquals(false, VeldavanClient.config.getHudConfig("clock").customSettings.get("is24h"));
        assertTrue(Pattern.compile("#FFFFFF \\d\\d:\\d\\d:\\d\\d [AP]M\n").matcher(Game.run("frame")).find());
        VeldavanClient.config.load();
        assertTrue(Game.openSettings(3).contains(" 12h\n"), "the saved option when reopened");
    }

    @Test
    void stopwatchSettingsShowTheirKeyBindingButtons() {
        assertTrue(Game.openSettings(22).contains("Start/Stop Keybind"));
    }

    @Test
    void coordinatesHorizontalOnlyAndShowBiomeAndEscapedShowNether() {
        Game.openSettings(1);
        // Escape from the settings returns to the mod menu, and a second Escape reaches the HUD.
        assertTrue(Game.run("click 585 205", "press Escape").startsWith("== screen ModMenuScreen"), "Escape goes back");
        Game.run("press Escape");
        Game.openSettings(1);
        // Display Format: Horizontal Only; Show Biome (off by default) on
        Game.run("click 600 115", "click 600 220", "click 585 175");
        Game.run(SAVE);

        // Yaw 0 faces South, and -3.2 floors to -4.
        assertTrue(Game.run("/tp 10.5 64 -3.2", "/fillbiome minecraft:desert").contains("XZ: 10 -4 | Facing: South | Biome: desert\n"));
    }
}
