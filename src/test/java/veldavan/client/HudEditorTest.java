/*
 * Drives the HUD editor through launcher lines (mouse moves, drags, clicks and the wheel). It then
 * reloads the config to check what was saved, or reads a frame to check what is drawn. Each test
 * starts in a world with the editor open, after Game.reset has put back the default config.
 */
package veldavan.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import veldavan.client.hud.HudModule;

/** The drag-and-drop HUD editor (F6): its toolbar centred at the top (Done at 475), every module at 5,5. */
class HudEditorTest {
    @BeforeEach
    void reset() {
        Game.reset();
        Game.run("join", "press F6");
    }

    @Test
    void draggingAModuleMovesItOnTheHudDoneSavesItAndResetPutsItBack() {
        // Done's label at 493,16 places the toolbar where the later clicks at 500,20 expect it.
        assertTrue(Game.run("frame").contains("text 493,16 #FFFFFF Done"));
        // Grabbing at 20,12 and dropping at 300,200 shifts the module by 280,188, so x goes from 5
        // to 285 and its text from 10,8 to 290,196.
        Game.run("move 20 12", "drag 300 200", "release");
        assertTrue(Game.run("click 500 20").contains("text 290,196 #FFFFFF FPS: "));

        // Reloading from disk shows that Done wrote the new x to the file.
        VeldavanClient.config.load();
        assertEquals(285, VeldavanClient.config.getHudConfig("fps").x);

        // 570,20 is the toolbar's Reset; after Done the module is back at 5,5 with its text at
        // 10,8.
        assertTrue(Game.run("press F6", "click 570 20", "click 500 20").contains("text 10,8 #FFFFFF FPS: "));
    }

    @Test
    void wheelScalesAModuleAndItsMenuResetsAndTogglesIt() {
        // Five wheel steps over the FPS module take its scale from 1.0 to 1.5, so each step adds
        // 0.1.
        Game.run("scroll 10 7 5");
        assertEquals(1.5f, VeldavanClient.config.getHudConfig("fps").scale, 0.001f);

        // A right-click opens the module's menu; its entry at 20,40 resets the scale, and the
        // reload shows the reset was saved.
        Game.run("click right 10 7", "click 20 40");
        VeldavanClient.config.load();
        assertEquals(1.0f, VeldavanClient.config.getHudConfig("fps").scale, 0.001f);

        Game.run("click right 10 7", "click 20 60");
        assertFalse(VeldavanClient.config.getHudConfig("fps").enabled);

        // fps is off now, so a right-click on the same point opens the menu of Coordinates, the
        // module drawn under it.
        Game.run("click right 10 7");
        assertTrue(Game.run("click 20 20").startsWith("== screen HudElementSettingsScreen \"Settings: Coordinates\""),
                "the next module under the mouse, Settings");
    }

    @Test
    void scaleButtonsChangeEveryModuleWithinBounds() {
        Game.run("click 710 20");
        assertEquals(1.1f, VeldavanClient.config.getHudConfig("cps").scale, 0.001f);

        // Eight steps down from 1.1 would reach 0.3, but the scale stops at 0.5.
        for (int i = 0; i < 8; i++) Game.run("click 780 20");
        assertEquals(0.5f, VeldavanClient.config.getHudConfig("cps").scale, 0.001f);
    }

    @Test
    void modulesThatDrawTheirOwnContentAreGrabbedByWhatTheyDraw() {
        Game.run("press Escape", "/item head diamond_helmet 363 0", "/item chest iron_chestplate", "/item mainhand stone",
                "/effect give @s minecraft:speed 30", "/effect give @s minecraft:poison 30", "/bossbar Wither 50", "/scoreboard Kills");
        // inside each one's drawn area: 3 keys with spacing, 2 armour pieces and the held item, 2 effects, the bar's text, the title
        Map<String, int[]> inside = Map.of("keystrokes", new int[] {66, 66}, "armorstatus", new int[] {65, 22},
                "potioneffects", new int[] {40, 46}, "bossbar", new int[] {70, 13}, "scoreboard", new int[] {34, 18});
        // Only one module is enabled at a time, so the grab can't land on another module drawn at
        // the same place.
        inside.forEach((id, at) -> {
            for (HudModule module : VeldavanClient.hudManager.getModules()) {
                VeldavanClient.config.getHudConfig(module.getId()).enabled = module.getId().equals(id);
            }
            // After the drop, x must be 400 minus the grab offset plus the start of 5; keystrokes
            // grabbed at 66, for example, ends at 339.
            Game.run("press F6", "move " + at[0] + " " + at[1], "drag 400 400", "release", "press Escape");
            VeldavanClient.config.load();
            assertEquals(400 - at[0] + 5, VeldavanClient.config.getHudConfig(id).x, id);
        });
    }
}
