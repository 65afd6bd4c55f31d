/*
 * Shows the day number derived from method_8532 of client.field_1687 as "Day: N", drawn with an
 * outline over an optional background; without field_1687 it shows "Day: N/A".
 */
package veldavan.client.hud.modules;

import net.minecraft.class_310;
import net.minecraft.class_332;

import veldavan.client.config.ConfigManager;
import veldavan.client.hud.HudModule;
import veldavan.client.util.RenderUtils;

public class DayCounterModule implements HudModule {
    @Override
    public String getId() {
        return "daycounter";
    }

    @Override
    public String getName() {
        return "Day Counter";
    }

    @Override
    public String getCategory() {
        return "General";
    }

    @Override
    public String getDisplayText(class_310 client) {
        if (client.field_1687 == null) return "Day: N/A";

        long time = client.field_1687.method_8532();
        // Integer division by 24000, counting from 0: a value of 50000 gives day 2, and 23999
        // still gives day 0.
        long day = time / 24000;
        return "Day: " + day;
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
