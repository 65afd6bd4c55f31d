/*
 * Lists every HUD module as a row with its name and an ON/OFF button, scrolls the rows with the
 * mouse wheel, and saves the config on each button click and again on Done. Rows start 40 pixels
 * down, sit 20 apart and are shifted up by scrollY. render and the click handler compute the same
 * button rectangles separately, so a layout change must be made in both. A scrollbar appears on
 * the right edge only when the rows are taller than the screen.
 */
package veldavan.client.screen;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import veldavan.client.VeldavanClient;
import veldavan.client.config.ConfigManager;
import veldavan.client.hud.HudModule;

public class ConfigScreen extends class_437 {
    private final class_437 parent;
    private int scrollY = 0;
    /**
     * Fetched once in the constructor; row order follows this list.
     */
    private List<HudModule> modules;
    
    public ConfigScreen(class_437 parent) {
        super(class_2561.method_43470("VeldavanClient HUD Settings"));
        this.parent = parent;
        this.modules = VeldavanClient.hudManager.getModules();
    }
    
    @Override
    protected void method_25426() {
        method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> {
            VeldavanClient.config.save();
            this.field_22787.method_1507(parent);
        }).method_46434(this.field_22789 / 2 - 50, this.field_22790 - 30, 100, 20).method_46431());
    }
    
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        renderOceanBackground(context);
        
        int y = 40 - scrollY;
        for (HudModule module : modules) {
            // Rows whose top is at or above 0 or within 20 of the bottom edge are skipped but
            // still advance y, so later rows keep their positions.
            if (y > 0 && y < this.field_22790 - 20) {
                String name = module.getName();
                ConfigManager.HudElementConfig config = VeldavanClient.config.getHudConfig(module.getId());
                boolean enabled = config.enabled;
                
                // Disabled modules get grey names; these text colors carry no alpha byte, unlike
                // the fill colors below.
                drawTextWithOutline(context, this.field_22793, name, 20, y + 5, enabled ? 0xFFFFFF : 0xAAAAAA, 0x000000);
                
                int btnX = this.field_22789 - 60;
                int btnY = y;
                int btnWidth = 40;
                int btnHeight = 14;
                int bgColor = enabled ? 0xFF00AA00 : 0xFF444444;
                context.method_25294(btnX, btnY, btnX + btnWidth, btnY + btnHeight, bgColor);
                drawCenteredTextWithOutline(context, this.field_22793, enabled ? "ON" : "OFF", btnX + btnWidth / 2, btnY + 3, 0xFFFFFF, 0x000000);
            }
            y += 20;
        }
        
        if (this.field_22790 < modules.size() * 20 + 40) {
            // Example: 30 modules on a 400-high screen need 640 pixels of rows, so maxScroll is
            // 240.
            int maxScroll = modules.size() * 20 - this.field_22790 + 40;
            if (maxScroll > 0) {
                // The thumb length is the visible fraction of the content times the height, at
                // least 20: 400 / 640 * 400 = 250.
                int scrollBarHeight = Math.max(20, (int)((float)this.field_22790 / (modules.size() * 20 + 40) * this.field_22790));
                // The thumb moves through the space below y 40: with scrollY at 120 of 240 it sits
                // at 40 + 0.5 * 110 = 95.
                int scrollBarY = 40 + (int)((float)scrollY / maxScroll * (this.field_22790 - 40 - scrollBarHeight));
                context.method_25294(this.field_22789 - 5, scrollBarY, this.field_22789 - 2, scrollBarY + scrollBarHeight, 0xFFFFFFFF);
            }
        }
        
        // Drawn last so the Done button appears over the rows.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // render draws this screen's own background first; the game's would cover it
    }
    
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Only the left button (0) toggles; other buttons, and clicks outside the rectangles, go
        // to the superclass, which handles Done.
        if (button == 0) {
            int y = 40 - scrollY;
            for (HudModule module : modules) {
                int btnX = this.field_22789 - 60;
                int btnY = y;
                int btnWidth = 40;
                int btnHeight = 14;
                if (mouseX >= btnX && mouseX <= btnX + btnWidth && mouseY >= btnY && mouseY <= btnY + btnHeight) {
                    ConfigManager.HudElementConfig config = VeldavanClient.config.getHudConfig(module.getId());
                    config.enabled = !config.enabled;
                    VeldavanClient.config.save();
                    // Stops at the first hit, so one click toggles at most one module.
                    return true;
                }
                y += 20;
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }
    
    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Each wheel step moves 10 pixels, and a positive verticalAmount lowers scrollY. The
        // result is clamped to 0..maxScroll as in render, so short lists never scroll.
        this.scrollY = Math.max(0, Math.min(this.scrollY - (int)(verticalAmount * 10), 
            Math.max(0, modules.size() * 20 - this.field_22790 + 40)));
        return true;
    }
    
    private void renderOceanBackground(class_332 context) {
        context.method_25296(0, 0, this.field_22789, this.field_22790, 0xFF006699, 0xFF003366);
        drawCenteredTextWithOutline(context, this.field_22793, "VeldavanClient HUD Settings", this.field_22789 / 2, 15, 0xFFFFFF, 0x000000);
    }
    
    private void drawCenteredTextWithOutline(class_332 context, class_327 textRenderer, String text, int x, int y, int color, int outlineColor) {
        // Shift left by half the text width so x is the center
        x -= textRenderer.method_1727(text) / 2;
        // Eight offset copies in the outline color form a one-pixel border, then the fill is drawn
        // last on top.
        context.method_51433(textRenderer, text, x + 1, y, outlineColor, false);
        context.method_51433(textRenderer, text, x - 1, y, outlineColor, false);
        context.method_51433(textRenderer, text, x, y + 1, outlineColor, false);
        context.method_51433(textRenderer, text, x, y - 1, outlineColor, false);
        context.method_51433(textRenderer, text, x + 1, y + 1, outlineColor, false);
        context.method_51433(textRenderer, text, x - 1, y - 1, outlineColor, false);
        context.method_51433(textRenderer, text, x + 1, y - 1, outlineColor, false);
        context.method_51433(textRenderer, text, x - 1, y + 1, outlineColor, false);
        context.method_51433(textRenderer, text, x, y, color, false);
    }
    
    /**
     * The same eight-offset pass without the centering shift, so x is the left edge.
     */
    private void drawTextWithOutline(class_332 context, class_327 textRenderer, String text, int x, int y, int color, int outlineColor) {
        context.method_51433(textRenderer, text, x + 1, y, outlineColor, false);
        context.method_51433(textRenderer, text, x - 1, y, outlineColor, false);
        context.method_51433(textRenderer, text, x, y + 1, outlineColor, false);
        context.method_51433(textRenderer, text, x, y - 1, outlineColor, false);
        context.method_51433(textRenderer, text, x + 1, y + 1, outlineColor, false);
        context.method_51433(textRenderer, text, x - 1, y - 1, outlineColor, false);
        context.method_51433(textRenderer, text, x + 1, y - 1, outlineColor, false);
        context.method_51433(textRenderer, text, x - 1, y + 1, outlineColor, false);
        context.method_51433(textRenderer, text, x, y, color, false);
    }
    
    @Override
    public boolean method_25421() {
        return false;
    }
}
