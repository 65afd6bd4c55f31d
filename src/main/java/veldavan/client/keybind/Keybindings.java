/*
 * Registers six key bindings under one category, each with a default GLFW key. One end-of-tick
 * handler turns their presses into actions: opening screens, flipping HUD visibility, toggling
 * sprint and driving the stopwatch. The static fields stay null until register runs, and the tick
 * handler reads them.
 */
package veldavan.client.keybind;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

import veldavan.client.VeldavanClient;
import veldavan.client.hud.modules.StopwatchModule;
import veldavan.client.hud.modules.ToggleSprintModule;
import veldavan.client.screen.HudEditScreen;
import veldavan.client.screen.ModMenuScreen;

public class Keybindings {
    public static class_304 openModMenu;
    public static class_304 openHudEditor;
    public static class_304 toggleHud;
    public static class_304 toggleSprint;
    public static class_304 stopwatchStartStop;
    public static class_304 stopwatchReset;

    public static void register() {
        // The defaults are Right Shift, F6, H, R, K and J for the six bindings in declaration
        // order; players can rebind them in the controls menu.
        openModMenu = KeyBindingHelper.registerKeyBinding(
            new class_304(
                "key.thainodclient.modmenu",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_RIGHT_SHIFT,
                "category.thainodclient"
            )
        );
        
        openHudEditor = KeyBindingHelper.registerKeyBinding(
            new class_304(
                "key.thainodclient.hudeditor",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_F6,
                "category.thainodclient"
            )
        );
        
        toggleHud = KeyBindingHelper.registerKeyBinding(
            new class_304(
                "key.thainodclient.togglehud",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_H,
                "category.thainodclient"
            )
        );
        
        toggleSprint = KeyBindingHelper.registerKeyBinding(
            new class_304(
                "key.thainodclient.togglesprint",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_R,
                "category.thainodclient"
            )
        );

        stopwatchStartStop = KeyBindingHelper.registerKeyBinding(
            new class_304(
                "key.thainodclient.stopwatch",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_K,
                "category.thainodclient"
            )
        );

        stopwatchReset = KeyBindingHelper.registerKeyBinding(
            new class_304(
                "key.thainodclient.stopwatchreset",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_J,
                "category.thainodclient"
            )
        );

        // Runs after each client tick. Each while loop drains every press queued since the last
        // tick, so two quick presses of one key act twice.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (openModMenu.method_1436()) {
                client.method_1507(new ModMenuScreen());
            }
            while (openHudEditor.method_1436()) {
                // Passes the screen open at that moment, which is null during gameplay, as the
                // editor's parent.
                client.method_1507(new HudEditScreen(client.field_1755));
            }
            while (toggleHud.method_1436()) {
                // Each press flips the value and saves at once, so two presses in one tick save
                // twice and leave the value unchanged.
                VeldavanClient.config.config.hudVisible = !VeldavanClient.config.config.hudVisible;
                VeldavanClient.config.save();
            }
            while (toggleSprint.method_1436()) {
                // Only flips the flag; ToggleSprintModule.tick applies it on later ticks.
                ToggleSprintModule.toggle();
            }
            while (stopwatchStartStop.method_1436()) {
                StopwatchModule.startStop();
            }
            while (stopwatchReset.method_1436()) {
                StopwatchModule.reset();
            }
        });
    }
}
