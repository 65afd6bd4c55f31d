// Stand-in for Minecraft 1.21.1's DrawContext: records what a frame draws, at screen positions
// after the matrix stack, so the launcher and tests can read the frame.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    /** One drawn thing: kind is text, fill, gradient, border, item or texture. */
    public record Drawn(String kind, String text, int x1, int y1, int x2, int y2, int color) {
    }

    public final List<Drawn> drawn = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    public class_4587 method_51448() {
        return matrices;
    }

    private void record(String kind, String text, float x1, float y1, float x2, float y2, int color) {
        drawn.add(new Drawn(kind, text, matrices.transformX(x1), matrices.transformY(y1),
                matrices.transformX(x2), matrices.transformY(y2), color));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        record("fill", null, x1, y1, x2, y2, color);
    }

    public void method_25296(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
        // colorBottom is dropped; only colorTop is recorded, where DrawContext.fillGradient blends
        // from top to bottom.
        record("gradient", null, x1, y1, x2, y2, colorTop);
    }

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        int width = textRenderer.method_1727(text);
        record("text", text, x, y, x + width, y + textRenderer.field_2000, color);
        return x + width + (shadow ? 1 : 0);
    }

    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        return method_51433(textRenderer, text, x, y, color, true);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        String string = text.getString();
        method_25303(textRenderer, string, centerX - textRenderer.method_1727(string) / 2, y, color);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) record("item", stack.method_7964().getString(), x, y, x + 16, y + 16, 0);
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        record("border", null, x, y, x + width, y + height, color);
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // u, v and texture size are ignored, while DrawContext.drawTexture samples from them; only
        // identifier and rectangle are recorded.
        record("texture", texture.toString(), x, y, x + width, y + height, 0);
    }
}
