/*
 * Formats the current local date and time as text and draws it over an optional plain or rounded
 * background, 14 pixels high. The format settings come from VeldavanClient.config under "clock",
 * not from the config passed to render, which supplies only the background and the colour.
 */
package veldavan.client.hud.modules;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import net.minecraft.class_310;
import net.minecraft.class_332;

import veldavan.client.VeldavanClient;
import veldavan.client.config.ConfigManager;
import veldavan.client.hud.HudModule;
import veldavan.client.util.RenderUtils;

public class ClockModule implements HudModule {
    @Override
    public String getId() {
        return "clock";
    }

    @Override
    public String getName() {
        return "Clock";
    }

    @Override
    public String getCategory() {
        return "General";
    }

    @Override
    public String getDisplayText(class_310 client) {
        ConfigManager.HudElementConfig cfg = VeldavanClient.config.getHudConfig("clock");
        boolean is24h = (boolean) cfg.customSettings.getOrDefault("is24h", true);
        boolean showDate = (boolean) cfg.customSettings.getOrDefault("showDate", false);

        // In the 12-hour pattern, "hh" pads the hour to two digits and "a" adds the locale's AM/PM
        // marker.
        DateTimeFormatter timeFormatter = is24h ?
                DateTimeFormatter.ofPattern("HH:mm:ss") :
                DateTimeFormatter.ofPattern("hh:mm:ss a");
        // Both formatters are built again on every call, and render calls this once per frame.
        DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");

        // A single now() feeds both parts, so the date and the time always come from the same
        // instant.
        LocalDateTime now = LocalDateTime.now();

        if (showDate) {
            return now.format(dateFormatter) + " " + now.format(timeFormatter);
        } else {
            return now.format(timeFormatter);
        }
    }

    @Override
    public void render(class_332 context, class_310 client, ConfigManager.HudElementConfig config) {
        String text = getDisplayText(client);
        // The background is the text width plus 10: 5 pixels of padding on each side, since the
        // text starts at x = 5.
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
