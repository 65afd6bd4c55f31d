/*
 * Draws one row per status effect on the player, showing its name and remaining whole seconds over
 * a buff- or debuff-coloured rounded background. getWidth takes the widest row's text and
 * getHeight counts rows of iconSize plus a 2-pixel gap. render lays rows out with the same
 * iconSize and step, so a change to row size has to be made in all three. Before drawing, render
 * copies the effects and sorts them by name or by remaining duration.
 */
package veldavan.client.hud.modules;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_310;
import net.minecraft.class_332;

import veldavan.client.VeldavanClient;
import veldavan.client.config.ConfigManager;
import veldavan.client.hud.HudModule;
import veldavan.client.util.RenderUtils;

public class PotionEffectsModule implements HudModule {
    @Override public String getId() { return "potioneffects"; }
    @Override public String getName() { return "Potion Effects"; }
    @Override public String getCategory() { return "Combat"; }

    @Override public String getDisplayText(class_310 client) { return ""; }

    @Override
    public int getWidth(class_310 client) {
        if (client.field_1724 == null) return 0;
        int width = 0;
        // The width is the widest row's text plus 10 pixels of padding; with no effects the loop
        // never runs and the width is 0.
        for (class_1293 effect : client.field_1724.method_6026()) {
            String name = effect.method_5579().comp_349().method_5560().getString();
            // The duration uses integer division by 20, so a value of 45 shows as "2s", matching
            // the text render builds.
            width = Math.max(width, client.field_1772.method_1727(name + " " + effect.method_5584() / 20 + "s") + 10);
        }
        return width;
    }

    @Override
    public int getHeight() {
        // This method has no client parameter, so it fetches one through class_310.method_1551().
        class_310 client = class_310.method_1551();
        // The empty check stops the formula below from returning -2 when no effects are active.
        if (client.field_1724 == null || client.field_1724.method_6026().isEmpty()) return 0;
        int iconSize = (int) VeldavanClient.config.getHudConfig(getId()).customSettings.getOrDefault("iconSize", 20);
        // Rows are iconSize tall with a 2-pixel gap between them but none after the last, so three
        // effects at size 20 give 3*22 - 2 = 64.
        return client.field_1724.method_6026().size() * (iconSize + 2) - 2;
    }

    @Override
    public void render(class_332 context, class_310 client, ConfigManager.HudElementConfig config) {
        if (client.field_1724 == null) return;
        
        Collection<class_1293> effects = client.field_1724.method_6026();
        if (effects.isEmpty()) return;

        // Sorting a copy leaves the player's own effect collection unchanged.
        List<class_1293> list = new ArrayList<>(effects);
        
        String sortBy = (String) config.customSettings.getOrDefault("sortBy", "Time Remaining");
        if ("Name".equals(sortBy)) {
            list.sort(Comparator.comparing(e -> e.method_5579().comp_349().method_5560().getString()));
        } else {
            // Any sortBy value other than "Name" sorts by duration in ascending order, so the
            // effect closest to running out comes first.
            list.sort(Comparator.comparingInt(class_1293::method_5584));
        }

        String mode = (String) config.customSettings.getOrDefault("displayMode", "Icons + Time");
        int iconSize = (int) config.customSettings.getOrDefault("iconSize", 20);

        int x = 0;
        int y = 0;

        for (class_1293 effect : list) {
            String name = effect.method_5579().comp_349().method_5560().getString();
            int dur = effect.method_5584() / 20;
            String text = name + " " + dur + "s";
            int w = client.field_1772.method_1727(text) + 10;

            if (config.backgroundEnabled) {
                // method_5573 on the effect's type chooses between the buff and debuff background
                // settings.
                int bg = effect.method_5579().comp_349().method_5573()
                        ? (int) config.customSettings.getOrDefault("buffBackgroundColor", 0x3322AA22)
                        : (int) config.customSettings.getOrDefault("debuffBackgroundColor", 0x33AA2222);
                RenderUtils.drawRoundedRect(context, x, y, x + w, y + iconSize, 4, bg);
            }

            // (iconSize-8)/2 centres the text vertically, 6 pixels down on a 20-pixel row.
            RenderUtils.drawText(context, client.field_1772, text, x + 5, y + (iconSize - 8) / 2, config.textColor);
            // This step matches the iconSize + 2 per row that getHeight reports.
            y += iconSize + 2;
        }
    }
}
