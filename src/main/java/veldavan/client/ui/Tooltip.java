/*
 * Keeps one global tooltip in static fields. Callers report the hover text and cursor position
 * each frame through setHover, and render draws the tooltip only after 300 ms have passed since
 * the delay clock started. The clock starts on the first setHover after a clear. Only clear, or a
 * null or empty text, resets it, so switching to new text without clearing keeps the old start
 * time.
 */
package veldavan.client.ui;

import net.minecraft.class_327;
import net.minecraft.class_332;

import veldavan.client.util.RenderUtils;

public class Tooltip {
    private static String currentText = null;
    private static int currentX, currentY;
    private static long hoverStartTime = -1;
    private static final long DELAY_MS = 300;

    public static void setHover(String text, int mouseX, int mouseY) {
        if (text == null || text.isEmpty()) {
            clear();
            return;
        }

        if (hoverStartTime == -1) {
            hoverStartTime = System.currentTimeMillis();
        }

        currentText = text;
        currentX = mouseX;
        currentY = mouseY;
    }

    public static void clear() {
        currentText = null;
        hoverStartTime = -1;
    }

    public static void render(class_332 context, class_327 textRenderer) {
        if (currentText == null) return;

        long elapsed = System.currentTimeMillis() - hoverStartTime;
        // Before 300 ms have passed nothing is drawn, though currentText stays set.
        if (elapsed < DELAY_MS) return;

        // Adds 6 pixels of padding on each side, matching the text's x + 6 start.
        int width = textRenderer.method_1727(currentText) + 12;
        int height = 20;

        // Position above the cursor
        int x = currentX + 10;
        // The box's bottom sits 5 pixels above the cursor, and the tail drawn below the box fills
        // the top rows of that gap.
        int y = currentY - height - 5;

        // Rounded tooltip background
        RenderUtils.drawRoundedRect(context, x, y, x + width, y + height, 4, 0xE6000000);
        RenderUtils.drawText(context, textRenderer, currentText, x + 6, y + 4, 0xFFFFFF);

        // Tail/Arrow
        int arrowX = currentX + 5;
        int arrowY = y + height;
        // The tail narrows row by row, 4 pixels wide and then 2, hanging from the box's bottom
        // edge.
        context.method_25294(arrowX, arrowY, arrowX + 4, arrowY + 1, 0xE6000000);
        context.method_25294(arrowX + 1, arrowY + 1, arrowX + 3, arrowY + 2, 0xE6000000);
        context.method_25294(arrowX + 2, arrowY + 2, arrowX + 2, arrowY + 3, 0xE6000000);
    }
}
