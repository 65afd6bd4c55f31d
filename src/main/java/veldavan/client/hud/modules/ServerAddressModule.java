/*
 * Shows "Server:" followed by the field_3761 value of the client's method_1558 result, or "Server:
 * Singleplayer" when that result is null. The label is drawn on the shared single-line background.
 */
package veldavan.client.hud.modules;

import net.minecraft.class_310;
import net.minecraft.class_332;

import veldavan.client.config.ConfigManager;
import veldavan.client.hud.HudModule;
import veldavan.client.util.RenderUtils;

public class ServerAddressModule implements HudModule {
    @Override public String getId() { return "serveraddress"; }
    @Override public String getName() { return "Server Address"; }
    @Override public String getCategory() { return "General"; }

    @Override
    public String getDisplayText(class_310 client) {
        // A null method_1558 result is shown as singleplayer, so the field read below only happens
        // on a non-null result.
        if (client.method_1558() == null) return "Server: Singleplayer";
        return "Server: " + client.method_1558().field_3761;
    }

    @Override
    public void render(class_332 context, class_310 client, ConfigManager.HudElementConfig config) {
        String text = getDisplayText(client);
        int width = client.field_1772.method_1727(text) + 10;
        if (config.backgroundEnabled) {
            if (config.roundedCorners) RenderUtils.drawRoundedRect(context, 0, 0, width, 14, config.cornerRadius, config.backgroundColor);
            else context.method_25294(0, 0, width, 14, config.backgroundColor);
        }
        // Unlike the other text modules, this one draws outlined text, with outline colour 0. The
        // text sits at (5, 3) inside the background padded by 10 pixels.
        RenderUtils.drawTextWithOutline(context, client.field_1772, text, 5, 3, config.textColor, 0);
    }
}
