/*
 * Shows the frame rate from client.method_47599 with a configurable prefix and suffix, optionally
 * coloured by thresholds. getDisplayText computes both the text and the colour and stores the
 * colour in textColor. render draws with that field, so getDisplayText must run first in the same
 * call for the colour to be current.
 */
package veldavan.client.hud.modules;

import net.minecraft.class_310;
import net.minecraft.class_332;

import veldavan.client.VeldavanClient;
import veldavan.client.config.ConfigManager;
import veldavan.client.hud.HudModule;
import veldavan.client.util.RenderUtils;

public class FpsModule implements HudModule {
    /** The colour of the text last shown: the module's own, or the dynamic one; the config keeps the module's. */
    private int textColor;

    @Override
    public String getId() {
        return "fps";
    }

    @Override
    public String getName() {
        return "FPS";
    }

    @Override
    public String getCategory() {
        return "General";
    }

    @Override
    public String getDisplayText(class_310 client) {
        ConfigManager.HudElementConfig cfg = VeldavanClient.config.getHudConfig("fps");

        String prefix = (String) cfg.customSettings.getOrDefault("prefix", "FPS:");
        String suffix = (String) cfg.customSettings.getOrDefault("suffix", "");

        int fps = client.method_47599();
        // A space always separates the prefix from the number, but none is added before the
        // suffix: prefix "FPS:" and suffix "fps" give "FPS: 144fps".
        String text = prefix + " " + fps + suffix;
        // Reset on every call, so turning dynamic colour off restores the configured colour on the
        // next frame.
        textColor = cfg.textColor;

        // Below lowThresh the text uses lowColor, and above highThresh it uses highColor. Values
        // from low to high inclusive use 0xFFFFFF: with the defaults, 45 fps takes lowColor, while
        // 60 and 120 both fall in the middle case.
        if ((boolean) cfg.customSettings.getOrDefault("dynamicColor", false)) {
            int lowThresh = (int) cfg.customSettings.getOrDefault("lowThreshold", 60);
            int highThresh = (int) cfg.customSettings.getOrDefault("highThreshold", 120);
            int lowColor = (int) cfg.customSettings.getOrDefault("lowColor", 0xFFFF0000);
            int highColor = (int) cfg.customSettings.getOrDefault("highColor", 0xFF00FF00);

            if (fps < lowThresh) textColor = lowColor;
            else if (fps > highThresh) textColor = highColor;
            else textColor = 0xFFFFFF;
        }

        return text;
    }

    @Override
    public void render(class_332 context, class_310 client, ConfigManager.HudElementConfig config) {
        String text = getDisplayText(client);
        int w = client.field_1772.method_1727(text) + 10;

        if (config.backgroundEnabled) {
            if (config.roundedCorners) {
                RenderUtils.drawRoundedRect(context, 0, 0, w, 14, config.cornerRadius, config.backgroundColor);
            } else {
                context.method_25294(0, 0, w, 14, config.backgroundColor);
            }
        }

        // Uses the field rather than config.textColor, so the dynamic colour chosen in
        // getDisplayText takes effect.
        RenderUtils.drawText(context, client.field_1772, text, 5, 3, textColor);
    }
}
