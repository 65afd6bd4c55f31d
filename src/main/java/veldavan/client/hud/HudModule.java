/*
 * Contract HudManager uses for each HUD element. getId keys the element's settings, and render
 * draws at an origin HudManager has already translated and scaled. Width defaults to the measured
 * getDisplayText.
 */
package veldavan.client.hud;

import net.minecraft.class_310;
import net.minecraft.class_332;

import veldavan.client.VeldavanClient;
import veldavan.client.config.ConfigManager;

public interface HudModule {
    String getId();
    String getName();
    String getDisplayText(class_310 client);
    void render(class_332 context, class_310 client, ConfigManager.HudElementConfig config);

    default void tick(class_310 client) {
    }

    default String getCategory() {
        return "General";
    }

    default int getWidth(class_310 client) {
        return client.field_1772.method_1727(getDisplayText(client));
    }

    default int getHeight() {
        return 14;
    }

    default boolean isEnabled() {
        // This goes through getHudConfig, so asking about an unknown id stores a default entry
        // that is enabled.
        return VeldavanClient.config.getHudConfig(getId()).enabled;
    }
}
