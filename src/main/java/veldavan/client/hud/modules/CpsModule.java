/*
 * Counts rising edges of field_1886 and field_1904 of client.field_1690 within a one-second
 * sliding window kept as a queue of timestamps. tick drops expired timestamps, records a new one
 * when either key is pressed, and caches the window size in cps. getDisplayText and render only
 * read that cached value.
 */
package veldavan.client.hud.modules;

import java.util.LinkedList;
import java.util.Queue;

import net.minecraft.class_310;
import net.minecraft.class_332;

import veldavan.client.VeldavanClient;
import veldavan.client.config.ConfigManager;
import veldavan.client.hud.HudModule;
import veldavan.client.util.RenderUtils;

public class CpsModule implements HudModule {
    /**
     * Timestamps in milliseconds, oldest at the head. They are added in time order, so removing
     * from the head is enough to prune.
     */
    private final Queue<Long> clicks = new LinkedList<>();
    private int cps = 0;
    /**
     * Key states from the previous tick, so each press counts once however long the key is held.
     */
    private boolean attackDown, useDown;

    @Override
    public String getId() { return "cps"; }

    @Override
    public String getName() { return "CPS"; }

    @Override
    public String getCategory() { return "Combat"; }

    @Override
    public void tick(class_310 client) {
        long now = System.currentTimeMillis();
        // Pruning runs before the new press is added. A press exactly 1000 ms old still counts,
        // because only gaps over 1000 are dropped.
        while (!clicks.isEmpty() && now - clicks.peek() > 1000) {
            clicks.poll();
        }
        boolean attack = client.field_1690.field_1886.method_1434(), use = client.field_1690.field_1904.method_1434();
        // Pressing both keys on the same tick adds one timestamp, not two.
        if ((attack && !attackDown) || (use && !useDown)) {
            clicks.add(now);
        }
        attackDown = attack;
        useDown = use;
        // Example: presses at 0, 300 and 900 ms read 3 at 950 ms; at 1350 ms the first has been
        // dropped and it reads 2.
        this.cps = clicks.size();
    }

    @Override
    public String getDisplayText(class_310 client) {
        ConfigManager.HudElementConfig cfg = VeldavanClient.config.getHudConfig("cps");
        String mode = (String) cfg.customSettings.getOrDefault("displayMode", "Combined");
        String format = (String) cfg.customSettings.getOrDefault("textFormat", "CPS: X");

        if ("Separate".equals(mode)) {
            // separate mode currently shows the combined count
        }

        // Only "Number only" drops the prefix; any other format shows "CPS: ".
        return "Number only".equals(format) ? String.valueOf(cps) : "CPS: " + cps;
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
