/*
 * Standalone button that the owning screen draws with render and feeds clicks through
 * mouseClicked; a left click inside its bounds calls onClick with the button itself. Its look
 * depends on one of four styles. PRIMARY fills a vertical accent gradient. GHOST draws a
 * transparent body with a 1-pixel border and switches to COLOR_TEXT_CYAN on hover. DANGER and
 * SECONDARY draw rounded fills whose colour changes on hover. Hover is recomputed only in render,
 * so the hover look follows the mouse position from the last draw.
 */
package veldavan.client.ui;

import java.util.function.Consumer;

import net.minecraft.class_327;
import net.minecraft.class_332;

import veldavan.client.util.RenderUtils;

public class VeldavanButton {
    private int x, y, width, height;
    private String label;
    private ButtonStyle style;
    private Consumer<VeldavanButton> onClick;
    /**
     * Written only by render, and read back within the same render call.
     */
    private boolean hovered = false;

    public enum ButtonStyle {
        PRIMARY, SECONDARY, DANGER, GHOST
    }

    public VeldavanButton(int x, int y, int width, int height, String label, ButtonStyle style, Consumer<VeldavanButton> onClick) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.label = label;
        this.style = style;
        this.onClick = onClick;
    }

    public void setPos(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void render(class_332 context, class_327 textRenderer, int mouseX, int mouseY) {
        // Edges are inclusive: a 100-wide button at x 10 counts mouse x 10 through 110, which is
        // 101 columns.
        hovered = mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;

        int bgColor = getBgColor();
        int borderColor = getBorderColor();
        int textColor = Theme.COLOR_TEXT_PRIMARY;

        // Special handling for primary button with gradient
        if (style == ButtonStyle.PRIMARY) {
            drawGradientRect(context, x, y, x + width, y + height, 
                Theme.COLOR_ACCENT_GRADIENT_TOP, Theme.COLOR_ACCENT_GRADIENT_BOTTOM);
        } else if (style == ButtonStyle.GHOST) {
            RenderUtils.drawRoundedRect(context, x, y, x + width, y + height, 8, 0x00000000);
            if (hovered) textColor = Theme.COLOR_TEXT_CYAN;
            else textColor = Theme.COLOR_TEXT_SECONDARY;
        } else {
            // This first fill uses getBgColor; for DANGER and SECONDARY it is painted over at once
            // by the hover-aware colour below.
            RenderUtils.drawRoundedRect(context, x, y, x + width, y + height, 8, bgColor);
            
            // Hover colors for danger and secondary buttons
            if (style == ButtonStyle.DANGER) {
                bgColor = hovered ? 0xFFFF5A4E : Theme.COLOR_DANGER;
                RenderUtils.drawRoundedRect(context, x, y, x + width, y + height, 8, bgColor);
            } else if (style == ButtonStyle.SECONDARY) {
                bgColor = hovered ? Theme.COLOR_BORDER_HOVER : Theme.COLOR_BUTTON_SECONDARY;
                RenderUtils.drawRoundedRect(context, x, y, x + width, y + height, 8, bgColor);
            }
        }

        if (style == ButtonStyle.GHOST) {
            // Standard border for ghost style
            int border = hovered ? Theme.COLOR_TEXT_CYAN : Theme.COLOR_BORDER;
            context.method_25294(x, y, x + width, y + 1, border);
            context.method_25294(x, y + height - 1, x + width, y + height, border);
            context.method_25294(x, y, x + 1, y + height, border);
            context.method_25294(x + width - 1, y, x + width, y + height, border);
        }

        // (height - 8) / 2 centres the 8-pixel text, so on a 24-high button the text top sits 8
        // below the button's top.
        RenderUtils.drawCenteredText(context, textRenderer, label, x + width / 2, y + (height - 8) / 2, textColor);
    }

    private int getBgColor() {
        return switch (style) {
            case PRIMARY -> Theme.COLOR_ACCENT_GRADIENT_BOTTOM;
            case SECONDARY -> Theme.COLOR_BUTTON_SECONDARY;
            case DANGER -> Theme.COLOR_BUTTON_DANGER;
            case GHOST -> 0x00000000;
        };
    }

    private int getBorderColor() {
        return style == ButtonStyle.GHOST ? Theme.COLOR_BORDER : 0x00000000;
    }

    private void drawGradientRect(class_332 context, int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
        // Draw the gradient directly
        context.method_25296(x1, y1, x2, y2, colorTop, colorBottom);
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Uses the same inclusive bounds as the hover test, but compares the doubles it is passed
        // without rounding them.
        if (button == 0 && mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height) {
            // A hit is reported as handled even when no onClick is set.
            if (onClick != null) onClick.accept(this);
            return true;
        }
        return false;
    }
}
