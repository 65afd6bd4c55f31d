/*
 * Shows the player's latency from the connection's entry for the local player, optionally coloured
 * by comparing it with two thresholds. getDisplayText builds the text and also sets the textColor
 * field. render calls getDisplayText first and then draws with that field, so text and colour are
 * computed together in that order.
 */
package veldavan.client.hud.modules;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_640;

import veldavan.client.VeldavanClient;
import veldavan.client.config.ConfigManager;
import veldavan.client.hud.HudModule;
import veldavan.client.util.RenderUtils;

public class PingModule implements HudModule {
    /** The colour of the text last shown: the module's own, or the dynamic one; the config keeps the module's. */
    private int textColor;

    @Override public String getId() { return "ping"; }
    @Override public String getName() { return "Ping"; }
    @Override public String getCategory() { return "General"; }

    @Override
    public String getDisplayText(class_310 client) {
        ConfigManager.HudElementConfig cfg = VeldavanClient.config.getHudConfig("ping");
        // Resetting to the configured colour on every call stops a colour from an earlier dynamic
        // run from sticking when dynamic colouring is off or no entry is found.
        textColor = cfg.textColor;
        if (client.method_1562() == null || client.field_1724 == null) return "Ping: N/A";
        
        // The entry is looked up by the player's method_5667 value. A missing connection or
        // player, or no entry for that key, yields "Ping: N/A".
        class_640 entry = client.method_1562().method_2871(client.field_1724.method_5667());
        if (entry == null) return "Ping: N/A";
        
        int ping = entry.method_2959();

        boolean dynamic = (boolean) cfg.customSettings.getOrDefault("dynamicColor", false);
        if (dynamic) {
            int lowThresh = (int) cfg.customSettings.getOrDefault("lowThreshold", 50);
            int highThresh = (int) cfg.customSettings.getOrDefault("highThreshold", 150);
            // Both thresholds are exclusive. With the defaults 50 and 150, a ping of 49 gets
            // lowColor, 50 through 150 get white, and 151 gets highColor.
            if (ping < lowThresh) textColor = (int) cfg.customSettings.getOrDefault("lowColor", 0xFF00FF00);
            else if (ping > highThresh) textColor = (int) cfg.customSettings.getOrDefault("highColor", 0xFFFF0000);
            else textColor = 0xFFFFFF;
        }

        String format = (String) cfg.customSettings.getOrDefault("textFormat", "Ping: Xms");
        // Every format other than "Number only" gives the long form, so a ping of 42 becomes
        // "Ping: 42ms".
        if ("Number only".equals(format)) return String.valueOf(ping);
        return "Ping: " + ping + "ms";
    }

    @Override
    public void render(class_332 context, class_310 client, ConfigManager.HudElementConfig config) {
        String text = getDisplayText(client);
        int w = client.field_1772.method_1727(text) + 10;
        
        if (config.backgroundEnabled) {
            if (config.roundedCorners) RenderUtils.drawRoundedRect(context, 0, 0, w, 14, config.cornerRadius, config.backgroundColor);
            else context.method_25294(0, 0, w, 14, config.backgroundColor);
        }
        
        // Draws with the field set by the getDisplayText call above, not config.textColor, so
        // dynamic colours reach the screen.
        RenderUtils.drawText(context, client.field_1772, text, 5, 3, textColor);
    }
}
