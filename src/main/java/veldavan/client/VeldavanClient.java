/*
 * Sets up the client side once at start. It loads the JSON config into the shared static config,
 * builds the HUD manager and hooks it into HUD rendering, and registers key bindings. It also adds
 * a cosmetic layer to class_1007 renderers and swaps class_442 screens for CustomMainMenu. config
 * is created and loaded before any hook is registered, because the HUD callback, the cosmetic
 * layer and HudModule.isEnabled read VeldavanClient.config when they run.
 */
package veldavan.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.class_1007;
import net.minecraft.class_310;
import net.minecraft.class_442;

import veldavan.client.config.ConfigManager;
import veldavan.client.cosmetic.CosmeticLayer;
import veldavan.client.hud.HudManager;
import veldavan.client.keybind.Keybindings;
import veldavan.client.screen.CustomMainMenu;
import veldavan.client.screen.ModMenuScreen;

public class VeldavanClient implements ClientModInitializer {
    /**
     * Also serves as the namespace of the cosmetic texture identifier built in CosmeticLayer.
     */
    public static final String MOD_ID = "thainodclient";
    public static ConfigManager config;
    public static HudManager hudManager;

    @Override
    public void onInitializeClient() {
        config = new ConfigManager();
        config.load();
        
        hudManager = new HudManager();

        HudRenderCallback.EVENT.register(hudManager);
        Keybindings.register();

        LivingEntityFeatureRendererRegistrationCallback.EVENT.register((entityType, entityRenderer, registrationHelper, context) -> {
            // The callback runs for each living-entity renderer, and only class_1007 renderers get
            // the layer.
            if (entityRenderer instanceof class_1007 playerRenderer) {
                registrationHelper.register(new CosmeticLayer(playerRenderer));
            }
        });

        // Replace default main menu with custom one
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            // Excluding CustomMainMenu keeps the replacement from being replaced again if it is
            // itself a class_442.
            if (screen instanceof class_442 && !(screen instanceof CustomMainMenu)) {
                client.method_1507(new CustomMainMenu());
            }
        });
    }

    public static void openModMenu() {
        class_310.method_1551().method_1507(new ModMenuScreen());
    }
}
