/*
 * Reads a map of bars by reflection from field_2060 of the class_337 returned by
 * client.field_1705.method_1740(). Each class_1259 value is drawn either as a 200-pixel rounded
 * bar filled by its method_5412 fraction or as "name: NN%" text. Any exception from reflection or
 * drawing is swallowed: render then stops drawing, and size returns what it had measured so far,
 * which is 0 by 0 when the field can't be read.
 */
package veldavan.client.hud.modules;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.class_1259;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_337;

import veldavan.client.VeldavanClient;
import veldavan.client.config.ConfigManager;
import veldavan.client.hud.HudModule;
import veldavan.client.util.RenderUtils;

public class BossBarModule implements HudModule {
    @Override
    public String getId() {
        return "bossbar";
    }

    @Override
    public String getName() {
        return "Boss Bar";
    }

    @Override
    public String getCategory() {
        return "Visual";
    }

    @Override
    public String getDisplayText(class_310 client) {
        return "";
    }

    @Override
    public void render(class_332 context, class_310 client, ConfigManager.HudElementConfig config) {
        try {
            // The field is looked up again on every call; nothing is cached between frames.
            Map<?, ?> bars = bars(client);

            if (bars.isEmpty()) return;

            for (Object obj : bars.values()) {
                // Values of any other type are skipped without error.
                if (obj instanceof class_1259 bar) {
                    int x = 0;
                    int y = 0;

                    // Every bar in one frame uses the same style, because the setting does not
                    // depend on the bar.
                    String style = (String) config.customSettings.getOrDefault("barStyle", "Default");

                    if ("Custom".equals(style)) {
                        int height = (int) config.customSettings.getOrDefault("height", 12);
                        int radius = (int) config.customSettings.getOrDefault("cornerRadius", 4);
                        int bgColor = (int) config.customSettings.getOrDefault("backgroundColor", 0xFF444444);
                        int barColor = (int) config.customSettings.getOrDefault("barColor", 0xFF00FF00);

                        int width = 200;

                        RenderUtils.drawRoundedRect(context, x, y, x + width, y + height, radius, bgColor);

                        // The fill is the fraction times 200, truncated: 0.5 gives 100 pixels and
                        // 0.333 gives 66.
                        int fillWidth = (int)(width * bar.method_5412());
                        RenderUtils.drawRoundedRect(context, x, y, x + fillWidth, y + height, radius, barColor);
                    } else {
                        // The percentage is truncated, so a fraction of 0.999 shows 99%.
                        String text = bar.method_5414().getString() + ": " + (int)(bar.method_5412() * 100) + "%";
                        RenderUtils.drawText(context, client.field_1772, text, x, y, config.textColor);
                    }
                }
            }
        } catch (Exception ignored) {
            // ошибка доступа к боссбарам, пропускаем
        }
    }

    private static Map<?, ?> bars(class_310 client) throws ReflectiveOperationException {
        // getDeclaredField throws NoSuchFieldException when no field of that name exists at run
        // time; both callers catch it.
        Field barsField = class_337.class.getDeclaredField("field_2060");
        barsField.setAccessible(true);
        return (Map<?, ?>) barsField.get(client.field_1705.method_1740());
    }

    @Override
    public int getWidth(class_310 client) {
        return size(client)[0];
    }

    @Override
    public int getHeight() {
        return size(class_310.method_1551())[1];
    }

    /** The width and height of what render draws: every bar at the same place, so the largest of them. */
    private int[] size(class_310 client) {
        ConfigManager.HudElementConfig config = VeldavanClient.config.getHudConfig(getId());
        int width = 0, height = 0;
        try {
            for (Object obj : bars(client).values()) {
                if (!(obj instanceof class_1259 bar)) continue;
                if ("Custom".equals(config.customSettings.getOrDefault("barStyle", "Default"))) {
                    // Custom bars are always 200 wide, and their height is the configured value,
                    // 12 by default.
                    width = 200;
                    height = Math.max(height, (int) config.customSettings.getOrDefault("height", 12));
                } else {
                    String text = bar.method_5414().getString() + ": " + (int)(bar.method_5412() * 100) + "%";
                    width = Math.max(width, client.field_1772.method_1727(text));
                    // For text bars, height is the font's field_2000, and width is the widest text
                    // among the bars.
                    height = Math.max(height, client.field_1772.field_2000);
                }
            }
        } catch (Exception ignored) {
            // no boss bars to measure
        }
        return new int[] {width, height};
    }
}
