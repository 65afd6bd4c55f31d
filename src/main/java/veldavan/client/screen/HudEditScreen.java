/*
 * A full-screen editor that lets the player move, resize, toggle and reset HUD modules, writing
 * each change into the per-module config held by VeldavanClient.config. Rendering dims the screen,
 * draws a centred toolbar and then every enabled module at its configured position with a cyan
 * outline and a name label above it. Left-click on a module starts a drag, which mouse-move
 * updates and release saves; right-click opens a three-item menu anchored at the click point.
 * Scrolling over a module changes only its scale, and the toolbar buttons change the scale of all
 * modules at once.
 */
package veldavan.client.screen;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

import veldavan.client.VeldavanClient;
import veldavan.client.config.ConfigManager;
import veldavan.client.hud.HudModule;
import veldavan.client.ui.Theme;
import veldavan.client.ui.VeldavanButton;
import veldavan.client.ui.Tooltip;
import veldavan.client.util.RenderUtils;

public class HudEditScreen extends class_437 {
    /**
     * Screen shown again when Done is pressed; it is also the parent passed on to ProfileScreen
     * through this screen.
     */
    private final class_437 parent;
    private HudModule draggingModule = null;
    /**
     * Distance from the module's top-left corner to the grab point, so the module does not jump to
     * the cursor while dragging.
     */
    private int dragOffsetX, dragOffsetY;
    /**
     * Non-null while the right-click menu is open; contextMenuX and contextMenuY hold its top-left
     * corner at the original click.
     */
    private HudModule contextMenuModule = null;
    private int contextMenuX, contextMenuY;

    private VeldavanButton doneButton, resetButton, profilesButton;
    private VeldavanButton scaleUpButton, scaleDownButton;
    private int toolbarY = 10;
    private int toolbarX;

    public HudEditScreen(class_437 parent) {
        super(class_2561.method_43470("Edit HUD"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Buttons sit at offsets 0, 66, 132, 208 and 274 from toolbarX, each followed by a 6 px
        // gap, and the row is centred on a 330 px width.
        toolbarX = (field_22789 - 330) / 2;
        int buttonY = toolbarY;
        int currentX = toolbarX;
        // The config is saved only here and after individual edits, then control returns to the
        // parent screen.
        doneButton = new VeldavanButton(currentX, buttonY, 60, 20, "Done", VeldavanButton.ButtonStyle.PRIMARY, btn -> {
            VeldavanClient.config.save();
            field_22787.method_1507(parent);
        });
        currentX += 66;
        resetButton = new VeldavanButton(currentX, buttonY, 60, 20, "Reset", VeldavanButton.ButtonStyle.SECONDARY, btn -> {
            VeldavanClient.config.resetHudSettings();
        });
        currentX += 66;
        profilesButton = new VeldavanButton(currentX, buttonY, 70, 20, "Profiles", VeldavanButton.ButtonStyle.SECONDARY, btn -> field_22787.method_1507(new ProfileScreen(this)));
        currentX += 76;
        scaleUpButton = new VeldavanButton(currentX, buttonY, 60, 20, "Scale +", VeldavanButton.ButtonStyle.SECONDARY, btn -> adjustGlobalScale(0.1f));
        currentX += 66;
        scaleDownButton = new VeldavanButton(currentX, buttonY, 60, 20, "Scale -", VeldavanButton.ButtonStyle.SECONDARY, btn -> adjustGlobalScale(-0.1f));
    }

    /**
     * Adds delta to every module's scale, including disabled ones, clamping each to 0.5–3.0; for
     * example 2.95 + 0.1 gives 3.05, which becomes 3.0.
     */
    private void adjustGlobalScale(float delta) {
        for (HudModule module : VeldavanClient.hudManager.getModules()) {
            ConfigManager.HudElementConfig cfg = VeldavanClient.config.getHudConfig(module.getId());
            cfg.scale = Math.max(0.5f, Math.min(3.0f, cfg.scale + delta));
        }
        VeldavanClient.config.save();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xCC000000);
        // The card behind the toolbar extends 8 px beyond the 330 px span on each side and runs
        // from 4 px above to 4 px below the 20 px button row.
        RenderUtils.drawRoundedRect(context, toolbarX - 8, toolbarY - 4, toolbarX + 330 + 8, toolbarY + 24, 8, Theme.COLOR_CARD_BG);
        doneButton.render(context, field_22793, mouseX, mouseY);
        resetButton.render(context, field_22793, mouseX, mouseY);
        profilesButton.render(context, field_22793, mouseX, mouseY);
        scaleUpButton.render(context, field_22793, mouseX, mouseY);
        scaleDownButton.render(context, field_22793, mouseX, mouseY);

        // Modules are drawn in getModules order, so where boxes overlap, later modules are painted
        // on top.
        for (HudModule module : VeldavanClient.hudManager.getModules()) {
            ConfigManager.HudElementConfig cfg = VeldavanClient.config.getHudConfig(module.getId());
            if (!cfg.enabled) continue;
            // slight pulsing scale while editing
            float breathe = 1.0f + (float) Math.sin(System.currentTimeMillis() / 400.0) * 0.02f;
            float effectiveScale = cfg.scale * breathe;
            context.method_51448().method_22903();
            context.method_51448().method_46416(cfg.x, cfg.y, 0.0f);
            context.method_51448().method_22905(effectiveScale, effectiveScale, 1.0f);
            module.render(context, field_22787, cfg);
            context.method_51448().method_22909();
            // Width and height are multiplied by hand because the outline and the label are drawn
            // after the transform ends, in plain screen coordinates.
            int w = (int) (module.getWidth(field_22787) * effectiveScale);
            int h = (int) (module.getHeight() * effectiveScale);
            context.method_49601(cfg.x, cfg.y, w, h, 0xFF00E5FF);
            drawLabel(context, module.getName(), cfg.x, cfg.y);
        }

        // The menu and then the tooltip are drawn last so they appear above the modules.
        if (contextMenuModule != null) drawContextMenu(context, mouseX, mouseY);
        Tooltip.render(context, field_22793);
    }

    private void drawLabel(class_332 context, String text, int x, int y) {
        // The label is 12 px tall and sits directly above the module's top edge; its width adds 3
        // px of padding on each side of the text.
        int labelX = x, labelY = y - 12;
        int labelWidth = field_22793.method_1727(text) + 6;
        RenderUtils.drawRoundedRect(context, labelX, labelY, labelX + labelWidth, labelY + 12, 4, 0x80000000);
        RenderUtils.drawText(context, field_22793, text, labelX + 3, labelY + 2, 0xFFFFFF);
    }

    private void drawContextMenu(class_332 context, int mouseX, int mouseY) {
        int menuWidth = 100, menuHeight = 72;
        int menuX = contextMenuX, menuY = contextMenuY;
        RenderUtils.drawRoundedRect(context, menuX, menuY, menuX + menuWidth, menuY + menuHeight, 4, Theme.COLOR_CARD_BG);
        String[] items = {"Settings", "Reset", "Toggle"};
        // Items are placed at offsets 4, 24 and 44 from the menu top and are each 16 px tall;
        // method_25402 tests the same rectangles to decide which item was clicked.
        int itemY = menuY + 4;
        for (String item : items) {
            boolean hovered = mouseInRect(menuX + 4, itemY, menuX + menuWidth - 4, itemY + 16, mouseX, mouseY);
            if (hovered) context.method_25294(menuX + 4, itemY, menuX + menuWidth - 4, itemY + 16, Theme.COLOR_BORDER);
            RenderUtils.drawText(context, field_22793, item, menuX + 8, itemY + 3, 0xFFFFFF);
            itemY += 20;
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // While the menu is open, a click inside its 100×72 box is always consumed and closes the
        // menu, even when it falls between items. A click outside only closes the menu and then
        // continues, so the same right-click can open a menu on another module.
        if (contextMenuModule != null) {
            if (mouseX >= contextMenuX && mouseX <= contextMenuX + 100 && mouseY >= contextMenuY && mouseY <= contextMenuY + 72) {
                int itemY = contextMenuY + 4;
                if (mouseInRect(contextMenuX + 4, itemY, contextMenuX + 96, itemY+16, (int)mouseX, (int)mouseY)) {
                    field_22787.method_1507(new HudElementSettingsScreen(this, contextMenuModule));
                    contextMenuModule = null;
                    return true;
                }
                itemY += 20;
                if (mouseInRect(contextMenuX + 4, itemY, contextMenuX + 96, itemY+16, (int)mouseX, (int)mouseY)) {
                    // Reset restores only the scale to 1.0; the position stays as it is.
                    VeldavanClient.config.getHudConfig(contextMenuModule.getId()).scale = 1.0f;
                    VeldavanClient.config.save();
                    contextMenuModule = null;
                    return true;
                }
                itemY += 20;
                if (mouseInRect(contextMenuX + 4, itemY, contextMenuX + 96, itemY+16, (int)mouseX, (int)mouseY)) {
                    ConfigManager.HudElementConfig cfg = VeldavanClient.config.getHudConfig(contextMenuModule.getId());
                    cfg.enabled = !cfg.enabled;
                    VeldavanClient.config.save();
                    contextMenuModule = null;
                    return true;
                }
                contextMenuModule = null;
                return true;
            } else contextMenuModule = null;
        }
        // Toolbar buttons are tested before modules, so a module placed under the toolbar cannot
        // be grabbed through a button.
        if (doneButton.mouseClicked(mouseX, mouseY, button)) return true;
        if (resetButton.mouseClicked(mouseX, mouseY, button)) return true;
        if (profilesButton.mouseClicked(mouseX, mouseY, button)) return true;
        if (scaleUpButton.mouseClicked(mouseX, mouseY, button)) return true;
        if (scaleDownButton.mouseClicked(mouseX, mouseY, button)) return true;

        if (button == 0) {
            // The first enabled module in getModules order whose scaled box contains the point is
            // chosen, which is the one drawn lowest where modules overlap.
            for (HudModule module : VeldavanClient.hudManager.getModules()) {
                ConfigManager.HudElementConfig cfg = VeldavanClient.config.getHudConfig(module.getId());
                if (!cfg.enabled) continue;
                int w = (int) (module.getWidth(field_22787) * cfg.scale);
                int h = (int) (module.getHeight() * cfg.scale);
                if (mouseX >= cfg.x && mouseX <= cfg.x + w && mouseY >= cfg.y && mouseY <= cfg.y + h) {
                    draggingModule = module;
                    // For example, with cfg.x = 100 and a click at x = 130, the offset is 30;
                    // moving the cursor to 200 then puts the module at 170.
                    dragOffsetX = (int) mouseX - cfg.x;
                    dragOffsetY = (int) mouseY - cfg.y;
                    return true;
                }
            }
        } else if (button == 1) {
            for (HudModule module : VeldavanClient.hudManager.getModules()) {
                ConfigManager.HudElementConfig cfg = VeldavanClient.config.getHudConfig(module.getId());
                if (!cfg.enabled) continue;
                int w = (int) (module.getWidth(field_22787) * cfg.scale);
                int h = (int) (module.getHeight() * cfg.scale);
                if (mouseX >= cfg.x && mouseX <= cfg.x + w && mouseY >= cfg.y && mouseY <= cfg.y + h) {
                    contextMenuModule = module;
                    contextMenuX = (int) mouseX;
                    contextMenuY = (int) mouseY;
                    return true;
                }
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        // Any button's drag moves the module once a drag has started, and positions are written on
        // every move but saved only on left release.
        if (draggingModule != null) {
            ConfigManager.HudElementConfig cfg = VeldavanClient.config.getHudConfig(draggingModule.getId());
            cfg.x = (int) mouseX - dragOffsetX;
            cfg.y = (int) mouseY - dragOffsetY;
            return true;
        }
        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        if (button == 0 && draggingModule != null) {
            draggingModule = null;
            VeldavanClient.config.save();
            return true;
        }
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        for (HudModule module : VeldavanClient.hudManager.getModules()) {
            ConfigManager.HudElementConfig cfg = VeldavanClient.config.getHudConfig(module.getId());
            if (!cfg.enabled) continue;
            int w = (int) (module.getWidth(field_22787) * cfg.scale);
            int h = (int) (module.getHeight() * cfg.scale);
            if (mouseX >= cfg.x && mouseX <= cfg.x + w && mouseY >= cfg.y && mouseY <= cfg.y + h) {
                // One scroll step of 1.0 adds 0.1 to the scale and −1.0 subtracts 0.1, clamped to
                // 0.5–3.0 as with the toolbar buttons.
                float delta = (float) verticalAmount * 0.1f;
                cfg.scale = Math.max(0.5f, Math.min(3.0f, cfg.scale + delta));
                VeldavanClient.config.save();
                return true;
            }
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    /**
     * All four edges are inclusive, so a point exactly on the border counts as inside.
     */
    private boolean mouseInRect(int x1, int y1, int x2, int y2, int mouseX, int mouseY) {
        return mouseX >= x1 && mouseX <= x2 && mouseY >= y1 && mouseY <= y2;
    }

    @Override
    public void method_25410(class_310 client, int width, int height) {
        super.method_25410(client, width, height);
        // The toolbar is rebuilt after the size change because each button keeps the coordinates
        // it was created with.
        toolbarX = (width - 330) / 2;
        method_37067();
        method_25426();
    }

    @Override
    public boolean method_25421() { return false; }
}
