/*
 * A stopwatch kept in static fields, so every instance shares one timer driven by startStop and
 * reset. While it runs, startTime anchors the count and tick copies the time since then into
 * elapsed. While it is stopped, elapsed holds the frozen total. getDisplayText only reads elapsed,
 * so the shown time updates only as often as tick is called.
 */
package veldavan.client.hud.modules;

import net.minecraft.class_310;
import net.minecraft.class_332;

import veldavan.client.VeldavanClient;
import veldavan.client.config.ConfigManager;
import veldavan.client.hud.HudModule;
import veldavan.client.util.RenderUtils;

public class StopwatchModule implements HudModule {
    /**
     * Anchor time in milliseconds, kept so that now minus startTime equals the elapsed total while
     * running; it stays -1 until first set.
     */
    private static long startTime = -1;
    private static long elapsed = 0;
    private static boolean running = false;

    public static void startStop() {
        // Stopping freezes the total. Starting back-dates startTime by the frozen total so the
        // count resumes: with 5000 ms frozen and a resume at time T, startTime becomes T-5000, and
        // one second later elapsed reads 6000.
        if (running) elapsed = System.currentTimeMillis() - startTime;
        else startTime = System.currentTimeMillis() - elapsed;
        running = !running;
    }

    public static void reset() {
        // Setting startTime to now makes a running stopwatch count again from zero. A stopped one
        // shows zero, and startStop sets startTime again on resume.
        elapsed = 0;
        startTime = System.currentTimeMillis();
    }

    @Override public String getId() { return "stopwatch"; }
    @Override public String getName() { return "Stopwatch"; }
    @Override public String getCategory() { return "Visual"; }

    @Override
    public void tick(class_310 client) {
        if (running) {
            elapsed = System.currentTimeMillis() - startTime;
        }
    }

    @Override
    public String getDisplayText(class_310 client) {
        ConfigManager.HudElementConfig cfg = VeldavanClient.config.getHudConfig("stopwatch");
        String format = (String) cfg.customSettings.getOrDefault("timeFormat", "MM:SS");
        
        long seconds = elapsed / 1000;
        long minutes = seconds / 60;
        // Example: 3725000 ms gives 3725 seconds, 62 minutes and 1 hour.
        long hours = minutes / 60;
        
        return switch (format) {
            // HH:MM:SS wraps minutes at 60, giving "01:02:05". MM:SS keeps total minutes, giving
            // "62:05", and unknown formats fall back to MM:SS.
            case "HH:MM:SS" -> String.format("%02d:%02d:%02d", hours, minutes % 60, seconds % 60);
            case "MM:SS" -> String.format("%02d:%02d", minutes, seconds % 60);
            case "Seconds only" -> String.valueOf(seconds);
            default -> String.format("%02d:%02d", minutes, seconds % 60);
        };
    }

    @Override
    public void render(class_332 context, class_310 client, ConfigManager.HudElementConfig config) {
        String text = getDisplayText(client);
        int w = client.field_1772.method_1727(text) + 10;
        if (config.backgroundEnabled) {
            if (config.roundedCorners) RenderUtils.drawRoundedRect(context, 0, 0, w, 14, config.cornerRadius, config.backgroundColor);
            else context.method_25294(0, 0, w, 14, config.backgroundColor);
        }
        RenderUtils.drawText(context, client.field_1772, text, 5, 3, config.textColor);
    }
}
