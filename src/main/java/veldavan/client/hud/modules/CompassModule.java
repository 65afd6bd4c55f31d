/*
 * Turns the yaw from client.field_1724.method_36454 into one of eight direction labels and draws
 * "Compass: " plus the label with an outline over an optional background.
 */
package veldavan.client.hud.modules;

import net.minecraft.class_310;
import net.minecraft.class_332;

import veldavan.client.config.ConfigManager;
import veldavan.client.hud.HudModule;
import veldavan.client.util.RenderUtils;

public class CompassModule implements HudModule {
    @Override
    public String getId() {
        return "compass";
    }

    @Override
    public String getName() {
        return "Compass";
    }

    @Override
    public String getCategory() {
        return "Visual";
    }

    @Override
    public String getDisplayText(class_310 client) {
        if (client.field_1724 == null) return "";

        float yaw = client.field_1724.method_36454();
        // Shifts the yaw by 180 and wraps it into [0, 360). The second + 360 and % 360 make
        // negative remainders positive, since Java's % keeps the sign. Example: yaw -270 gives -90
        // % 360 = -90, which becomes 270.
        float normalizedYaw = (((yaw + 180) % 360) + 360) % 360;

        // Adding 22.5 centres each 45-degree sector on its label, and % 8 folds the top sector
        // back to 0. Example: yaw 0 normalizes to 180, and 202.5 / 45 truncates to 4, giving "S";
        // a normalized 350 gives 372.5 / 45 = 8, and 8 % 8 = 0 gives "N".
        String dir = switch ((int)((normalizedYaw + 22.5) / 45) % 8) {
            case 0 -> "N";
            case 1 -> "NE";
            case 2 -> "E";
            case 3 -> "SE";
            case 4 -> "S";
            case 5 -> "SW";
            case 6 -> "W";
            case 7 -> "NW";
            default -> "?";
        };

        return "Compass: " + dir;
    }

    @Override
    public void render(class_332 context, class_310 client, ConfigManager.HudElementConfig config) {
        String text = getDisplayText(client);
        int width = client.field_1772.method_1727(text) + 10;

        if (config.backgroundEnabled) {
            if (config.roundedCorners) {
                RenderUtils.drawRoundedRect(context, 0, 0, width, 14, config.cornerRadius, config.backgroundColor);
            } else {
                context.method_25294(0, 0, width, 14, config.backgroundColor);
            }
        }

        RenderUtils.drawTextWithOutline(context, client.field_1772, text, 5, 3, config.textColor, 0x000000);
    }
}
