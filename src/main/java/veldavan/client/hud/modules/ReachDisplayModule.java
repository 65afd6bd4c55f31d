/*
 * Shows the distance from the player to the entity the current hit result points at, with two
 * decimals. It shows "Reach: N/A" when there is no player, no hit result, or a hit of another
 * type. The text is drawn with the same single-line background layout as the other text modules.
 */
package veldavan.client.hud.modules;

import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3966;

import veldavan.client.VeldavanClient;
import veldavan.client.config.ConfigManager;
import veldavan.client.hud.HudModule;
import veldavan.client.util.RenderUtils;

public class ReachDisplayModule implements HudModule {
    @Override public String getId() { return "reachdisplay"; }
    @Override public String getName() { return "Reach Display"; }
    @Override public String getCategory() { return "General"; }

    @Override
    public String getDisplayText(class_310 client) {
        if (client.field_1724 == null || client.field_1765 == null) return "Reach: N/A";
        
        // Only a hit whose type is field_1331 is cast to class_3966; checking the type first keeps
        // the cast from failing on other hit results.
        if (client.field_1765.method_17783() == class_239.class_240.field_1331) {
            class_3966 entityHit = (class_3966) client.field_1765;
            // method_5739 measures from the player to the hit's method_17782 target; a distance of
            // 3.14159 shows as "3.14".
            double dist = client.field_1724.method_5739(entityHit.method_17782());
            
            // The config is read only on this path, since the N/A text offers no format choice.
            ConfigManager.HudElementConfig cfg = VeldavanClient.config.getHudConfig("reachdisplay");
            String format = (String) cfg.customSettings.getOrDefault("textFormat", "Reach: X blocks");
            
            // String.format uses the default locale, so some locales print a comma as the decimal
            // separator.
            if ("Number only".equals(format)) return String.format("%.2f", dist);
            return String.format("Reach: %.2f blocks", dist);
        }
        return "Reach: N/A";
    }

    @Override
    public void render(class_332 context, class_310 client, ConfigManager.HudElementConfig config) {
        String text = getDisplayText(client);
        // The background follows the text width, so it changes size when the label switches
        // between N/A and a number.
        int w = client.field_1772.method_1727(text) + 10;
        if (config.backgroundEnabled) {
            if (config.roundedCorners) RenderUtils.drawRoundedRect(context, 0, 0, w, 14, config.cornerRadius, config.backgroundColor);
            else context.method_25294(0, 0, w, 14, config.backgroundColor);
        }
        RenderUtils.drawText(context, client.field_1772, text, 5, 3, config.textColor);
    }
}
