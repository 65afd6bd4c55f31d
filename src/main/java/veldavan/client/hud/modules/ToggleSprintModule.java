/*
 * Keeps a static sprint toggle that key handling flips, forces sprinting on every tick while it is
 * set, and shows the player's current sprint state as a HUD line. The flag is shared by every
 * instance, so toggle() affects whichever instance ticks. render draws nothing when getDisplayText
 * is empty.
 */
package veldavan.client.hud.modules;

import net.minecraft.class_310;
import net.minecraft.class_332;

import veldavan.client.VeldavanClient;
import veldavan.client.config.ConfigManager;
import veldavan.client.hud.HudModule;
import veldavan.client.util.RenderUtils;

public class ToggleSprintModule implements HudModule {
    /**
     * Static, so there is one flag for the whole client; it starts false and this class never
     * saves it.
     */
    private static boolean sprintToggled = false;

    public static void toggle() {
        sprintToggled = !sprintToggled;
    }
    
    @Override
    public String getId() {
        return "togglesprint";
    }
    
    @Override
    public String getName() {
        return "Toggle Sprint";
    }
    
    @Override
    public String getCategory() {
        return "Movement";
    }
    
    @Override
    public void tick(class_310 client) {
        // When the flag is off nothing is called, so sprinting is no longer forced but is not
        // switched off either.
        if (client.field_1724 != null && sprintToggled) {
            // Force sprint state
            client.field_1724.method_5728(true);
        }
    }
    
    @Override
    public String getDisplayText(class_310 client) {
        ConfigManager.HudElementConfig config = VeldavanClient.config.getHudConfig("togglesprint");
        boolean showSprint = (Boolean) config.customSettings.getOrDefault("showSprintStatus", true);
        
        if (showSprint) {
            // Reads the live state through method_5624 rather than sprintToggled, and reports OFF
            // when there is no player.
            boolean isSprinting = client.field_1724 != null && client.field_1724.method_5624();
            return "Sprint: " + (isSprinting ? "ON" : "OFF");
        }
        return "";
    }
    
    @Override
    public void render(class_332 context, class_310 client, ConfigManager.HudElementConfig config) {
        String text = getDisplayText(client);
        if (text.isEmpty()) return;
        
        int width = client.field_1772.method_1727(text) + 10;
        
        if (config.backgroundEnabled) {
            if (config.roundedCorners) {
                RenderUtils.drawRoundedRect(context, 0, 0, width, 14, config.cornerRadius, config.backgroundColor);
            } else {
                context.method_25294(0, 0, width, 14, config.backgroundColor);
            }
        }
        
        RenderUtils.drawText(context, client.field_1772, text, 5, 3, config.textColor);
    }
}
