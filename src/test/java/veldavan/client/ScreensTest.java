/*
 * Walks the mod's screens with clicks at fixed points of the 1280x720 window. Each check reads the
 * frame's first line, which names the open screen, or text drawn in it. Game.reset starts each
 * test at the main menu with a fresh config, and most tests join a world first.
 */
package veldavan.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mod's screens as a player reaches them: main menu, Mod Menu's button, the mod menu, profiles and key bindings. */
class ScreensTest {
    @BeforeEach
    void reset() {
        Game.reset();
    }

    @Test
    void mainMenuReplacesTheTitleScreenAndItsButtonsOpenTheirScreens() {
        String menu = Game.run("rects on", "frame");
        assertTrue(menu.startsWith("== screen CustomMainMenu"));
        // With rects on, a fill over the whole 1280x720 drawn after the title's text would hide
        // it, so none may come after it.
        assertFalse(menu.substring(menu.indexOf("VELDAVAN")).contains(" 0,0 1280,720 "), "nothing drawn over its title");
        Game.run("rects off");
        assertTrue(Game.run("click 640 420").startsWith("== screen class_429 \"Options\""));
        assertTrue(Game.run("click 640 365").startsWith("== screen CustomMainMenu"), "Options' Done goes back");
        assertTrue(Game.run("click 640 450").startsWith("== screen ModMenuScreen"));
        assertTrue(Game.run("press Escape").startsWith("== screen CustomMainMenu"));

        // These two clicks reach an address box that holds localhost, and one Backspace per
        // character empties it before the new address is typed.
        Game.run("click 640 390", "click 640 340");
        for (int i = 0; i < "localhost".length(); i++) Game.run("press Backspace");
        // 640,360 joins the typed server, whose address the HUD's server module then shows.
        String hud = Game.run("type play.example.net", "click 640 360");
        assertTrue(hud.contains("Server: play.example.net"), hud);

        // After leaving, the same point clicked twice reaches a singleplayer world.
        Game.run("leave", "click 640 360");
        assertTrue(Game.run("click 640 360").contains("Server: Singleplayer"));
    }

    @Test
    void modMenuConfigButtonOpensTheModMenuOverItsParent() {
        assertTrue(Game.run("modmenu").startsWith("== screen ModMenuScreen"));
        assertTrue(Game.run("scroll 500 400 -0.5").contains("text 365,213 #FFFFFF FPS\n"), "half a wheel step scrolls");
        // The factory opens the mod menu over the main menu, and 1170,645 returns to that parent.
        assertTrue(Game.run("click 1170 645").startsWith("== screen CustomMainMenu"));
    }

    @Test
    void modMenuTogglesModulesAndOpensConfigureEditorAndProfiles() {
        Game.run("join", "press Right Shift");
        // The tooltip shows once the mouse has stayed on the FPS card for 7 ticks.
        assertTrue(Game.run("move 350 200", "tick 7").contains("text 366,179 #FFFFFF FPS\n"), "the card's tooltip");
        assertFalse(Game.run("move 50 600").contains("text 366,179 #FFFFFF FPS"), "gone off the card");
        // A saved prefix gives the details panel's Reset something to clear, and the reload checks
        // that the cleared settings reached the file.
        VeldavanClient.config.getHudConfig("fps").customSettings.put("prefix", "Frames");
        VeldavanClient.config.save();
        Game.run("click 378 220", "click 1140 174");
        VeldavanClient.config.load();
        assertTrue(VeldavanClient.config.getHudConfig("fps").customSettings.isEmpty(), "the details panel's Reset is saved");

        // The switch's hit box starts between 133 and 155.
        Game.run("click 440 133");
        assertTrue(VeldavanClient.config.getHudConfig("fps").enabled, "just above the FPS card's switch: nothing");
        Game.run("click 440 155");
        assertFalse(Game.run("press Escape").contains("FPS:"), "its lower edge turns it off");

        // 80,170 is the HUD tab and 305,167 is Armor Status's box in it.
        Game.run("press Right Shift", "click 80 170", "click 305 167");
        assertFalse(VeldavanClient.config.getHudConfig("armorstatus").enabled, "the HUD tab's box turns Armor Status off");

        Game.run("click 80 130", "click 600 214");
        assertTrue(Game.run("click 1030 174").startsWith("== screen HudElementSettingsScreen \"Settings: Coordinates\""));
        assertTrue(Game.run("click 700 630", "click 880 84").startsWith("== screen HudEditScreen"), "Cancel, then Edit HUD");
        // 500,20 is the editor's Done, which leads back to the mod menu, where 700,84 opens
        // Profiles.
        assertTrue(Game.run("click 500 20", "click 700 84").startsWith("== screen ProfileScreen"), "Done, then Profiles");
    }

    @Test
    void profilesKeepTheirOwnHudSettings() {
        String profiles = Game.run("join", "press Right Shift", "click 700 84", "rects on");
        assertFalse(profiles.substring(profiles.indexOf("#FFFFFF HUD Profiles")).contains(" 0,0 1280,720 "), "nothing drawn over its title");
        // Each pass clicks the name box and deletes one character, emptying the box that holds
        // default.
        for (int i = 0; i < "default".length(); i++) Game.run("click 640 50", "press Backspace");
        // 580,80 creates the typed profile and makes it the active one.
        assertTrue(Game.run("type pvp", "click 580 80").contains("text 631,131 #FFFFFF pvp"), "listed at once");
        assertEquals("pvp", VeldavanClient.config.config.activeProfile);

        // The change is made to pvp in memory only, so switching to default must bring back
        // default's own fps, which is still enabled.
        VeldavanClient.config.getHudConfig("fps").enabled = false;
        Game.run("click 640 110");
        assertEquals("default", VeldavanClient.config.config.activeProfile, "the list's first profile");
        assertTrue(VeldavanClient.config.getHudConfig("fps").enabled);
    }

    @Test
    void keyBindingsActOnlyWithNoScreenOpen() {
        Game.run("join");
        // F6 opens the editor from the world; inside it, H is taken by the screen.
        assertTrue(Game.run("press F6").startsWith("== screen HudEditScreen"));
        Game.run("press H");
        assertTrue(Game.run("press Escape").contains("FPS:"), "H went to the editor, not to its binding");

        // With no screen open, H hides the HUD, and the second press shows it again.
        assertFalse(Game.run("press H").contains("FPS:"), "H hides the HUD");
        assertTrue(Game.run("press H").contains("FPS:"));
    }
}
