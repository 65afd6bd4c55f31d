package veldavan.client;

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
        Game.run("join");
    }

    @Test
    void sliderAndColourNumbersRenderAfterSettingAndAfterReload() {
        assertTrue(Game.openSettings(18).contains("Settings: Keystrokes"));
        // Key Size slider at its middle: 40; then a key colour
        Game.run("click 655 325", "click 585 205");
        Game.run(SAVE);
        String keyW = "text 64,21 #FFFFFF W";
        assertTrue(Game.run("frame").contains(keyW));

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
        assertTrue(frame.contains("text 15,11 #FF0000 CPS: 0"), frame);
        assertTrue(frame.contains("fill 5,5 97,33 #FF000000"), frame);
    }

    @Test
    void typedPrefixReplacesTheFpsLabel() {
        Game.openSettings(0);
        Game.run("click 600 118");
        for (int i = 0; i < "FPS:".length(); i++) Game.run("press Backspace");
        Game.run("type Frames");
        Game.run(SAVE);

        assertTrue(Game.run("frame").contains("#FFFFFF Frames "));
    }

    @Test
    void clockTimeFormatTwelveHours() {
        assertTrue(Pattern.compile("#FFFFFF \\d\\d:\\d\\d:\\d\\d\n").matcher(Game.run("frame")).find(), "24h when unset");

        Game.openSettings(3);
        Game.run("click 600 115", "click 600 185");
        Game.run(SAVE);
        assertTrue(Pattern.compile("#FFFFFF \\d\\d:\\d\\d:\\d\\d [AP]M\n").matcher(Game.run("frame")).find());
    }

    @Test
    void coordinatesHorizontalOnlyAndShowBiome() {
        Game.openSettings(1);
        // Display Format: Horizontal Only; Show Biome (off by default) on
        Game.run("click 600 115", "click 600 220", "click 585 175");
        Game.run(SAVE);

        assertTrue(Game.run("/tp 10.5 64 -3.2", "/fillbiome minecraft:desert").contains("XZ: 10 -4 | Facing: South | Biome: desert"));
    }
}
