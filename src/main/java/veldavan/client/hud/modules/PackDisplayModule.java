/*
 * Builds a one-line "Packs:" label that joins, with commas, the text of each profile in the
 * collection from method_1520().method_14444(). It draws the label over an optional plain or
 * rounded background sized to the text.
 */
package veldavan.client.hud.modules;

import java.util.Collection;

import net.minecraft.class_310;
import net.minecraft.class_3288;
import net.minecraft.class_332;

import veldavan.client.config.ConfigManager;
import veldavan.client.hud.HudModule;
import veldavan.client.util.RenderUtils;

public class PackDisplayModule implements HudModule {
    @Override public String getId() { return "packdisplay"; }
    @Override public String getName() { return "Pack Display"; }
    @Override public String getCategory() { return "General"; }

    @Override
    public String getDisplayText(class_310 client) {
        Collection<class_3288> enabled = client.method_1520().method_14444();
        // Returning early on an empty collection keeps the trim below from cutting into the
        // "Packs: " prefix.
        if (enabled.isEmpty()) return "Packs: None";
        StringBuilder sb = new StringBuilder("Packs: ");
        // Each name is followed by ", ", so profiles A and B build "Packs: A, B, ", and the
        // substring drops the last two characters to give "Packs: A, B".
        for (class_3288 profile : enabled) {
            sb.append(profile.method_14457().getString()).append(", ");
        }
        return sb.substring(0, sb.length() - 2);
    }

    @Override
    public void render(class_332 context, class_310 client, ConfigManager.HudElementConfig config) {
        String text = getDisplayText(client);
        // The label has no length limit, so a long list of profiles widens the background along
        // with the text.
        int w = client.field_1772.method_1727(text) + 10;
        if (config.backgroundEnabled) {
            if (config.roundedCorners) RenderUtils.drawRoundedRect(context, 0, 0, w, 14, config.cornerRadius, config.backgroundColor);
            else context.method_25294(0, 0, w, 14, config.backgroundColor);
        }
        RenderUtils.drawText(context, client.field_1772, text, 5, 3, config.textColor);
    }
}
