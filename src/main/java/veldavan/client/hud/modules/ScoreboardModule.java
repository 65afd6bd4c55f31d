/*
 * Draws the title of the scoreboard objective in the class_8646.field_45157 display slot of the
 * current world, when one exists and showTitle is on. getWidth measures the same title text, so
 * the element's width matches what render draws. The width is 0 when there is no world, no
 * objective or the title is hidden.
 */
package veldavan.client.hud.modules;

import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_8646;

import veldavan.client.VeldavanClient;
import veldavan.client.config.ConfigManager;
import veldavan.client.hud.HudModule;
import veldavan.client.util.RenderUtils;

public class ScoreboardModule implements HudModule {
    @Override public String getId() { return "scoreboard"; }
    @Override public String getName() { return "Scoreboard"; }
    @Override public String getCategory() { return "Visual"; }

    @Override public String getDisplayText(class_310 client) { return ""; }

    @Override
    public int getWidth(class_310 client) {
        if (client.field_1687 == null) return 0;
        // This is the same slot lookup render uses; the two must name the same slot for the width
        // to match the drawing.
        class_266 objective = client.field_1687.method_8428().method_1189(class_8646.field_45157);
        boolean showTitle = (boolean) VeldavanClient.config.getHudConfig(getId()).customSettings.getOrDefault("showTitle", true);
        // The width is the bare text width with no padding, since render draws the title at x 0
        // with no background.
        return objective != null && showTitle ? client.field_1772.method_1727(objective.method_1114().getString()) : 0;
    }

    @Override
    public void render(class_332 context, class_310 client, ConfigManager.HudElementConfig config) {
        if (client.field_1687 == null) return;
        
        class_269 scoreboard = client.field_1687.method_8428();
        class_266 objective = scoreboard.method_1189(class_8646.field_45157);
        // With no objective in the slot, nothing is drawn.
        if (objective == null) return;

        // Only the sidebar title is drawn; the score lines are not rendered.
        boolean showNumbers = (boolean) config.customSettings.getOrDefault("showNumbers", true);
        boolean showTitle = (boolean) config.customSettings.getOrDefault("showTitle", true);
        // The title colour comes from the module's own settings, not config.textColor.
        int titleColor = (int) config.customSettings.getOrDefault("titleColor", 0xFFFFFFFF);

        int y = 0;
        if (showTitle) {
            String title = objective.method_1114().getString();
            RenderUtils.drawText(context, client.field_1772, title, 0, y, titleColor);
            // y moves down one 14-pixel line past the title.
            y += 14;
        }
    }
}
