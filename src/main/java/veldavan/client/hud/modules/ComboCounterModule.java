/*
 * Counts presses of the key read from client.field_1690.field_1886, detected as rising edges in
 * tick, and resets the count once 2000 ms pass without a new press. getDisplayText formats the
 * count according to the "format" setting, and render draws it over an optional background. The
 * shown value is whatever the last tick left in combo.
 */
package veldavan.client.hud.modules;

import net.minecraft.class_310;
import net.minecraft.class_332;

import veldavan.client.VeldavanClient;
import veldavan.client.config.ConfigManager;
import veldavan.client.hud.HudModule;
import veldavan.client.util.RenderUtils;

public class ComboCounterModule implements HudModule {
    /**
     * combo counts presses since the last reset; lastHit holds the wall-clock milliseconds of the
     * last press and starts at 0.
     */
    private int combo = 0;
    private long lastHit = 0;
    /**
     * The key state from the previous tick, so a key that is held down counts once rather than on
     * every tick.
     */
    private boolean attackDown;

    @Override
    public String getId() { return "combocounter"; }

    @Override
    public String getName() { return "Combo Counter"; }

    @Override
    public String getCategory() { return "Combat"; }

    @Override
    public void tick(class_310 client) {
        if (client.field_1724 == null) return;

        boolean attack = client.field_1690.field_1886.method_1434();
        if (attack && !attackDown) {
            combo++;
            lastHit = System.currentTimeMillis();
        }
        attackDown = attack;

        // Checked on every tick, including right after a press, when the gap is 0 and nothing
        // resets. Example: presses at 0 and 1500 ms leave combo at 2, and at 3600 ms the 2100 ms
        // gap resets it to 0.
        if (System.currentTimeMillis() - lastHit > 2000) {
            combo = 0;
        }
    }

    @Override
    public String getDisplayText(class_310 client) {
        ConfigManager.HudElementConfig cfg = VeldavanClient.config.getHudConfig("combocounter");
        String format = (String) cfg.customSettings.getOrDefault("format", "Combo: X");
        // Any format other than "Number only" gives the "Combo: " prefix.
        return "Number only".equals(format) ? String.valueOf(combo) : "Combo: " + combo;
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

        RenderUtils.drawText(context, client.field_1772, text, 5, 3, config.textColor);
    }
}
