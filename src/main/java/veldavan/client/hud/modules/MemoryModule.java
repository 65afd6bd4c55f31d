/*
 * Shows the JVM's heap use as a one-line label, either as a percentage of the maximum heap or as
 * used and maximum in megabytes, over an optional plain or rounded background.
 */
package veldavan.client.hud.modules;

import net.minecraft.class_310;
import net.minecraft.class_332;

import veldavan.client.VeldavanClient;
import veldavan.client.config.ConfigManager;
import veldavan.client.hud.HudModule;
import veldavan.client.util.RenderUtils;

public class MemoryModule implements HudModule {
    @Override public String getId() { return "memory"; }
    @Override public String getName() { return "Memory"; }
    @Override public String getCategory() { return "General"; }

    @Override
    public String getDisplayText(class_310 client) {
        Runtime runtime = Runtime.getRuntime();
        // Used heap is the memory the JVM currently holds minus the free part of it. max is the
        // limit the heap may grow to, not its current size.
        long used = runtime.totalMemory() - runtime.freeMemory();
        long max = runtime.maxMemory();
        
        ConfigManager.HudElementConfig cfg = VeldavanClient.config.getHudConfig("memory");
        String format = (String) cfg.customSettings.getOrDefault("displayFormat", "Used/Total");
        
        if ("Percentage".equals(format)) {
            // Example: 512 MiB used of 2048 MiB gives 0.25 * 100, which the cast truncates to
            // "Mem: 25%".
            return "Mem: " + (int)((double)used / max * 100) + "%";
        }
        // Dividing by 1048576 (2^20) rounds each figure down to whole mebibytes, so 1.9 MiB shows
        // as 1MB. Every format other than "Percentage" takes this branch.
        return String.format("Mem: %dMB/%dMB", used / 1048576, max / 1048576);
    }

    @Override
    public void render(class_332 context, class_310 client, ConfigManager.HudElementConfig config) {
        String text = getDisplayText(client);
        // The background is the text width plus 5 pixels of padding on each side and 14 pixels
        // high, with the text drawn at (5, 3) inside it.
        int w = client.field_1772.method_1727(text) + 10;
        if (config.backgroundEnabled) {
            if (config.roundedCorners) RenderUtils.drawRoundedRect(context, 0, 0, w, 14, config.cornerRadius, config.backgroundColor);
            else context.method_25294(0, 0, w, 14, config.backgroundColor);
        }
        RenderUtils.drawText(context, client.field_1772, text, 5, 3, config.textColor);
    }
}
