/*
 * Draws rounded rectangles as horizontal strips, unshadowed text, and text ringed by a one-pixel
 * outline. The centred variants shift x left by half the measured text width.
 */
package veldavan.client.util;

import net.minecraft.class_327;
import net.minecraft.class_332;

public class RenderUtils {
    public static void drawRoundedRect(class_332 context, int x1, int y1, int x2, int y2, int radius, int color) {
        // The radius is held to half of the shorter side
        int r = Math.min(radius, Math.min((x2 - x1) / 2, (y2 - y1) / 2));
        // A zero or negative radius, or a side under two pixels, makes r at most 0 and gives one
        // plain fill.
        if (r <= 0) {
            context.method_25294(x1, y1, x2, y2, color);
            return;
        }
        context.method_25294(x1, y1 + r, x2, y2 - r, color);
        // Corner rows, inset along a quarter circle
        for (int i = 0; i < r; i++) {
            double dy = r - i - 0.5;
            // Each corner row is inset by where the circle crosses the row's pixel centre: r = 4,
            // i = 0 gives dy = 3.5 and sqrt(16 - 12.25) ≈ 1.94, which rounds to 2, so the inset is
            // 2; at i = 3 the inset is 0.
            int inset = r - (int) Math.round(Math.sqrt(r * r - dy * dy));
            context.method_25294(x1 + inset, y1 + i, x2 - inset, y1 + i + 1, color);
            context.method_25294(x1 + inset, y2 - i - 1, x2 - inset, y2 - i, color);
        }
    }

    public static void drawText(class_332 context, class_327 textRenderer, String text, int x, int y, int color) {
        context.method_51433(textRenderer, text, x, y, color, false);
    }

    public static void drawTextWithOutline(class_332 context, class_327 textRenderer, String text, int x, int y, int color, int outlineColor) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                // The eight neighbour copies go first so the main copy, drawn last, covers their
                // centre.
                if (dx != 0 || dy != 0) {
                    context.method_51433(textRenderer, text, x + dx, y + dy, outlineColor, false);
                }
            }
        }
        context.method_51433(textRenderer, text, x, y, color, false);
    }

    public static void drawCenteredText(class_332 context, class_327 textRenderer, String text, int centerX, int y, int color) {
        drawText(context, textRenderer, text, centerX - textRenderer.method_1727(text) / 2, y, color);
    }

    public static void drawCenteredTextWithOutline(class_332 context, class_327 textRenderer, String text, int centerX, int y, int color, int outlineColor) {
        drawTextWithOutline(context, textRenderer, text, centerX - textRenderer.method_1727(text) / 2, y, color, outlineColor);
    }
}
