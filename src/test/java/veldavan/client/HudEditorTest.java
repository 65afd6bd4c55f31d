package veldavan.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The drag-and-drop HUD editor (F6): its toolbar sits at the top left, the FPS module under it at 5,5. */
class HudEditorTest {
    @BeforeEach
    void reset() {
        Game.reset();
        Game.run("join", "press F6");
    }

    @Test
    void draggingAModuleMovesItOnTheHudDoneSavesItAndResetPutsItBack() {
        Game.run("move 10 7", "drag 300 200", "release");
        assertTrue(Game.run("click 30 20").contains("text 300,201 #FFFFFF FPS: "));

        VeldavanClient.config.load();
        assertEquals(295, VeldavanClient.config.getHudConfig("fps").x);

        assertTrue(Game.run("press F6", "click 90 20", "click 30 20").contains("text 10,8 #FFFFFF FPS: "));
    }

    @Test
    void wheelScalesAModuleAndItsMenuResetsAndTogglesIt() {
        Game.run("scroll 10 7 5");
        assertEquals(1.5f, VeldavanClient.config.getHudConfig("fps").scale, 0.001f);

        Game.run("click right 10 7", "click 20 40");
        assertEquals(1.0f, VeldavanClient.config.getHudConfig("fps").scale, 0.001f);

        Game.run("click right 10 7", "click 20 60");
        assertFalse(VeldavanClient.config.getHudConfig("fps").enabled);

        Game.run("click right 10 7");
        assertTrue(Game.run("click 20 20").startsWith("== screen HudElementSettingsScreen \"Settings: Coordinates\""),
                "the next module under the mouse, Settings");
    }

    @Test
    void scaleButtonsChangeEveryModuleWithinBounds() {
        Game.run("click 230 20");
        assertEquals(1.1f, VeldavanClient.config.getHudConfig("cps").scale, 0.001f);

        for (int i = 0; i < 8; i++) Game.run("click 290 20");
        assertEquals(0.5f, VeldavanClient.config.getHudConfig("cps").scale, 0.001f);
    }
}
