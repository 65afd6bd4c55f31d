/*
 * Maps client.field_1724.method_5735() to a letter or a full word, chosen by the "displayType"
 * setting in VeldavanClient.config, and draws it over an optional background.
 */
package veldavan.client.hud.modules;

import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_332;

import veldavan.client.VeldavanClient;
import veldavan.client.config.ConfigManager;
import veldavan.client.hud.HudModule;
import veldavan.client.util.RenderUtils;

public class DirectionModule implements HudModule {
    @Override
    public String getId() {
        return "direction";
    }

    @Override
    public String getName() {
        return "Direction";
    }

    @Override
    public String getCategory() {
        return "General";
    }

    @Override
    public String getDisplayText(class_310 client) {
        // With no field_1724 the text is empty, and render draws only the 10-pixel padding box.
        if (client.field_1724 == null) return "";

        ConfigManager.HudElementConfig cfg = VeldavanClient.config.getHudConfig("direction");
        String type = (String) cfg.customSettings.getOrDefault("displayType", "Abbreviated");

        class_2350 dir = client.field_1724.method_5735(); // returns NORTH, SOUTH, etc.

        // Only the exact value "Full Name" gives words; any other value, including the default
        // "Abbreviated", gives a single letter.
        if ("Full Name".equals(type)) {
            return switch (dir) {
                case field_11043 -> "North"; // z -
                case field_11035 -> "South"; // z +
                case field_11034 -> "East"; // x +
                case field_11039 -> "West";  // x -
                // Any class_2350 value outside the four named cases shows "?", in both forms.
                default -> "?";
            };
        } else {
            return switch (dir) {
                case field_11043 -> "N"; // z -.
                case field_11035 -> "S"; // z +.
                case field_11034 -> "E"; // x +.
                case field_11039 -> "W"; // x -.
                default -> "?";
            };
        }
    }

    @Override
    public void render(class_332 context, class_310 client, ConfigManager.HudElementConfig config) {
        String text = getDisplayText(client);
        // The width is the text plus 5 pixels on each side, so the box changes with the width of
        // the shown letter or word.
        int w = client.field_1772.method_1727(text) + 10;

        if (config.backgroundEnabled) {
            if (config.roundedCorners) {
                RenderUtils.drawRoundedRect(context, 0, 0, w, 14, config.cornerRadius, config.backgroundColor);
            } else {
                context.method_25294(0, 0, w, 14, config.backgroundColor);
            }
        }

        RenderUtils.drawText(context, client.field_1772, text, 5, 3, config.textColor);
    }
}
