/*
 * Draws the items in four equipment slots of client.field_1724, either as item icons with optional
 * durability bars plus the stack from method_6047, or as one line of text with names and
 * percentages. render reads its settings from the config it is given. size reads the same keys
 * from VeldavanClient.config under getId() and repeats render's layout, so getWidth and getHeight
 * match what is drawn. Both use the same keys and defaults, so a change to a key or default in one
 * must be made in the other too.
 */
package veldavan.client.hud.modules;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;

import veldavan.client.VeldavanClient;
import veldavan.client.config.ConfigManager;
import veldavan.client.hud.HudModule;
import veldavan.client.util.RenderUtils;

public class ArmorStatusModule implements HudModule {
    @Override
    public String getId() {
        return "armorstatus";
    }

    @Override
    public String getName() {
        return "Armor Status";
    }

    @Override
    public String getCategory() {
        return "Combat";
    }

    @Override
    public String getDisplayText(class_310 client) {
        return "";
    }

    @Override
    public void render(class_332 context, class_310 client, ConfigManager.HudElementConfig config) {
        // With no field_1724 nothing is drawn, and size returns 0 by 0 in the same case.
        if (client.field_1724 == null) return;

        // Values are cast straight from customSettings, so a stored value of another type throws
        // ClassCastException; missing keys fall back to these defaults.
        String displayMode = (String) config.customSettings.getOrDefault("displayMode", "Icons");
        String orientation = (String) config.customSettings.getOrDefault("orientation", "Horizontal");
        boolean showHeld = (boolean) config.customSettings.getOrDefault("showHeldItem", true);
        boolean showDurability = (boolean) config.customSettings.getOrDefault("showDurabilityBar", true);
        int barColor = (int) config.customSettings.getOrDefault("barColor", 0xFF00FF00);

        int x = 0, y = 0;
        // This array sets the drawing order, and size walks the same four slots in the same order.
        class_1304[] slots = {
                class_1304.field_6169,
                class_1304.field_6174,
                class_1304.field_6172,
                class_1304.field_6166
        };

        if ("Icons".equals(displayMode)) {
            // Отрисовка иконок
            for (class_1304 slot : slots) {
                class_1799 stack = client.field_1724.method_6118(slot);
                // Empty slots take no room because the cursor only advances past a drawn item:
                // with the middle two slots empty, the remaining icons sit at 0 and 20.
                if (!stack.method_7960()) {
                    context.method_51427(stack, x, y);

                    // Линия прочности
                    if (showDurability && stack.method_7963()) {
                        int max = stack.method_7936();
                        int dmg = stack.method_7919();
                        int dur = max - dmg;
                        int bw = 16;
                        int bh = 2;
                        context.method_25294(x, y + 16, x + bw, y + 16 + bh, 0xFF444444);
                        context.method_25294(x, y + 16, x + (int)(bw * (dur / (float)max)), y + 16 + bh, barColor);
                    }

                    // Смещение
                    if ("Vertical".equals(orientation)) y += 20;
                    else x += 20;
                }
            }

            // Отрисовка предмета в руке
            if (showHeld) {
                class_1799 held = client.field_1724.method_6047();
                // The held stack goes at the next free cursor position, shifted 5 pixels right, so
                // it follows the last slot icon in either orientation.
                if (!held.method_7960()) {
                    context.method_51427(held, x + 5, y);
                }
            }

        } else {
            // Отрисовка текста
            String text = armorText(client);
            // The box is the text width plus 5 pixels of padding on each side and 14 high,
            // matching the text drawn at 5, 3.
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

    /**
     * Builds "Armor: " followed by each non-empty stack from method_5661 as its name, plus a
     * percentage when method_7963 holds. trim removes the trailing space, so with every stack
     * empty the result is just "Armor:".
     */
    private String armorText(class_310 client) {
        StringBuilder sb = new StringBuilder("Armor: ");
        for (class_1799 stack : client.field_1724.method_5661()) {
            if (!stack.method_7960()) {
                sb.append(stack.method_7964().getString());
                if (stack.method_7963()) {
                    int max = stack.method_7936();
                    int dmg = stack.method_7919();
                    int dur = max - dmg;
                    // The percentage is truncated, not rounded: dur 2 of max 3 gives 66.
                    sb.append("(").append((int)(dur / (float)max * 100)).append("%) ");
                } else {
                    sb.append(" ");
                }
            }
        }
        return sb.toString().trim();
    }

    @Override
    public int getWidth(class_310 client) {
        return size(client)[0];
    }

    @Override
    public int getHeight() {
        // getHeight takes no client, so it measures with the instance from
        // class_310.method_1551().
        return size(class_310.method_1551())[1];
    }

    /** The width and height of what render draws, from the same settings. */
    private int[] size(class_310 client) {
        if (client.field_1724 == null) return new int[] {0, 0};
        ConfigManager.HudElementConfig config = VeldavanClient.config.getHudConfig(getId());
        if (!"Icons".equals(config.customSettings.getOrDefault("displayMode", "Icons"))) {
            return new int[] {client.field_1772.method_1727(armorText(client)) + 10, 14};
        }
        boolean vertical = "Vertical".equals(config.customSettings.getOrDefault("orientation", "Horizontal"));
        boolean showDurability = (boolean) config.customSettings.getOrDefault("showDurabilityBar", true);
        int x = 0, y = 0, width = 0, height = 0;
        for (class_1304 slot : new class_1304[] {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166}) {
            class_1799 stack = client.field_1724.method_6118(slot);
            if (stack.method_7960()) continue;
            width = Math.max(width, x + 16);
            // An item with a durability bar reaches 18 pixels down (16 for the icon plus 2 for the
            // bar); any other item reaches 16.
            height = Math.max(height, y + (showDurability && stack.method_7963() ? 18 : 16));
            if (vertical) y += 20;
            else x += 20;
        }
        // Width covers the held item at x + 5 and its 16 pixels. Height reaches y + 16, which in
        // vertical mode lies below the last slot.
        if ((boolean) config.customSettings.getOrDefault("showHeldItem", true) && !client.field_1724.method_6047().method_7960()) {
            width = Math.max(width, x + 5 + 16);
            height = Math.max(height, y + 16);
        }
        return new int[] {width, height};
    }
}
