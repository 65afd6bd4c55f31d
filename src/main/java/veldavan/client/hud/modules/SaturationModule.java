/*
 * Shows the player's food saturation either as a percentage or as a 100-pixel horizontal bar. In
 * "Bar" mode getDisplayText returns an empty string and render draws the bar itself. In any other
 * mode render draws the text on the usual single-line background.
 */
package veldavan.client.hud.modules;

import net.minecraft.class_310;
import net.minecraft.class_332;

import veldavan.client.VeldavanClient;
import veldavan.client.config.ConfigManager;
import veldavan.client.hud.HudModule;
import veldavan.client.util.RenderUtils;

public class SaturationModule implements HudModule {
    @Override public String getId() { return "saturation"; }
    @Override public String getName() { return "Saturation"; }
    @Override public String getCategory() { return "General"; }

    @Override
    public String getDisplayText(class_310 client) {
        if (client.field_1724 == null) return "Saturation: N/A";
        ConfigManager.HudElementConfig cfg = VeldavanClient.config.getHudConfig("saturation");
        // The value comes from the player's method_7344 result, and both modes treat 20 as full.
        float sat = client.field_1724.method_7344().method_7589();
        String mode = (String) cfg.customSettings.getOrDefault("displayMode", "Percentage");
        // Bar mode has no text, so any caller asking for text gets an empty string.
        if ("Bar".equals(mode)) return "";
        // Example: 5.0 gives 5/20*100, shown as "Sat: 25.0%"; the doubled %% prints a literal
        // percent sign.
        return String.format("Sat: %.1f%%", sat / 20f * 100);
    }

    @Override
    public void render(class_332 context, class_310 client, ConfigManager.HudElementConfig config) {
        String mode = (String) config.customSettings.getOrDefault("displayMode", "Percentage");
        if ("Bar".equals(mode)) {
            float sat = client.field_1724.method_7344().method_7589();
            int barWidth = 100;
            int barHeight = 8;
            int barColor = (int) config.customSettings.getOrDefault("barColor", 0xFFFFAA00);
            
            // The track is drawn first so the fill drawn over it shows the level; both shapes use
            // corner radius 2.
            RenderUtils.drawRoundedRect(context, 0, 0, barWidth, barHeight, 2, 0xFF444444);
            // The fill width scales sat against 20. A value of 5.0 gives (int)(100*5/20) = 25
            // pixels, and a full 20 fills the whole 100-pixel track.
            RenderUtils.drawRoundedRect(context, 0, 0, (int)(barWidth * sat / 20f), barHeight, 2, barColor);
        } else {
            String text = getDisplayText(client);
            int w = client.field_1772.method_1727(text) + 10;
            if (config.backgroundEnabled) {
                if (config.roundedCorners) RenderUtils.drawRoundedRect(context, 0, 0, w, 14, config.cornerRadius, config.backgroundColor);
                else context.method_25294(0, 0, w, 14, config.backgroundColor);
            }
            RenderUtils.drawText(context, client.field_1772, text, 5, 3, config.textColor);
        }
    }
}
