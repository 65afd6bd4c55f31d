/*
 * Shows the player's horizontal speed, taken from the change between the current position and the
 * previous stored one and scaled by 20 to a per-second figure. The unit label comes from the
 * settings.
 */
package veldavan.client.hud.modules;

import net.minecraft.class_310;
import net.minecraft.class_332;

import veldavan.client.VeldavanClient;
import veldavan.client.config.ConfigManager;
import veldavan.client.hud.HudModule;
import veldavan.client.util.RenderUtils;

public class SpeedModule implements HudModule {
    @Override public String getId() { return "speed"; }
    @Override public String getName() { return "Speed"; }
    @Override public String getCategory() { return "General"; }

    @Override
    public String getDisplayText(class_310 client) {
        // With no player the text is a fixed zero reading with no unit.
        if (client.field_1724 == null) return "Speed: 0.0";
        // Only the X and Z differences are used, so vertical motion such as falling or jumping
        // does not count.
        double dx = client.field_1724.method_23317() - client.field_1724.field_6014;
        double dz = client.field_1724.method_23321() - client.field_1724.field_5969;
        // Example: dx 0.3 and dz 0.4 give a step of 0.5, which shows as 10.0.
        double speed = Math.sqrt(dx * dx + dz * dz) * 20.0; // blocks per second, and a block is one metre
        
        ConfigManager.HudElementConfig cfg = VeldavanClient.config.getHudConfig("speed");
        // The unit is only appended as a label and the number is never converted, so every unit
        // string prints the same value.
        String unit = (String) cfg.customSettings.getOrDefault("unit", "blocks/s");
        
        return String.format("Speed: %.1f %s", speed, unit);
    }

    @Override
    public void render(class_332 context, class_310 client, ConfigManager.HudElementConfig config) {
        String text = getDisplayText(client);
        int w = client.field_1772.method_1727(text) + 10;
        if (config.backgroundEnabled) {
            if (config.roundedCorners) RenderUtils.drawRoundedRect(context, 0, 0, w, 14, config.cornerRadius, config.backgroundColor);
            else context.method_25294(0, 0, w, 14, config.backgroundColor);
        }
        RenderUtils.drawText(context, client.field_1772, text, 5, 3, config.textColor);
    }
}
