package veldavan.client.ui;

import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * Theme constants for the Veldavan HUD Editor.
 * Provides color palette, typography, spacing, and button styles.
 */
public class Theme {
    // Background colors
    public static final int COLOR_BG_LAUNCHER = 0xFF0B0E14;
    /**
     * Some colours share values (sidebar and launcher background, tab hover and card background)
     * but are separate constants.
     */
    public static final int COLOR_PANEL_BG = 0xFF12161E;  
    public static final int COLOR_CARD_BG = 0xFF1A1E26;
    
    // Borders and dividers
    public static final int COLOR_BORDER = 0xFF2E3440;
    public static final int COLOR_BORDER_HOVER = 0xFF3A4A5A;
    
    // Accent colors
    public static final int COLOR_ACCENT_CYAN = 0xFF00BFFF;
    public static final int COLOR_ACCENT_GRADIENT_TOP = 0xFF00C6FF;
    public static final int COLOR_ACCENT_GRADIENT_BOTTOM = 0xFF0072FF;
    
    // Text colors
    public static final int COLOR_TEXT_PRIMARY = 0xFFFFFFFF;
    public static final int COLOR_TEXT_SECONDARY = 0xFF8A9099;
    public static final int COLOR_TEXT_MUTED = 0xFFB0B3B8;
    
    // States and accents
    public static final int COLOR_DANGER = 0xFFE74C3C;
    public static final int COLOR_SUCCESS = 0xFF2ECC71;
    /**
     * Alpha 0x99 is 153/255, about 60% opaque.
     */
    public static final int COLOR_OVERLAY = 0x99000000;
    
    // Sidebar
    public static final int COLOR_SIDEBAR_BG = 0xFF0B0E14;
    public static final int COLOR_SIDEBAR_BORDER = 0xFF2E3440;
    
    // Tab states
    public static final int COLOR_TAB_DEFAULT = 0xFF8A9099;
    public static final int COLOR_TAB_HOVER = 0xFF1A1E26;
    public static final int COLOR_TAB_ACTIVE_BG = 0xFF1E2A3A;
    public static final int COLOR_TAB_ACTIVE_ACCENT = 0xFF00BFFF;
    
    // Toggle switch
    public static final int COLOR_TOGGLE_ON = 0xFF00BFFF;
    public static final int COLOR_TOGGLE_OFF = 0xFF4A4E57;
    public static final int COLOR_TOGGLE_KNOB = 0xFFFFFFFF;
    
    // Additional colors
    public static final int COLOR_CARD_HOVER_BG = 0xFF202834;
    public static final int COLOR_CARD_HOVER_BORDER = 0xFF3A4A5A;
    public static final int COLOR_BUTTON_SECONDARY = 0xFF2E3440;
    public static final int COLOR_BUTTON_DANGER = 0xFFE74C3C;
    public static final int COLOR_TEXT_CYAN = 0xFF00CCCC;

    // Typography Scale
    public static final String FONT_DEFAULT = "minecraft:default";
    public static final float FONT_SIZE_TITLE_LARGE = 2.5f;    // 20px equivalent
    public static final float FONT_SIZE_TITLE = 2.0f;          // 16px equivalent  
    public static final float FONT_SIZE_BODY = 1.5f;           // 12px equivalent
    public static final float FONT_SIZE_CAPTION = 1.25f;       // 10px equivalent
    public static final float FONT_SIZE_HUD = 1.0f;

    // Spacing System
    public static final int PADDING_PANEL = 24;
    public static final int PADDING_CARD = 16;
    public static final int MARGIN_CARD = 16;
    public static final int PADDING_BUTTON_X = 16;
    public static final int PADDING_BUTTON_Y = 8;
    public static final int PADDING_INPUT_X = 12;
    public static final int PADDING_INPUT_Y = 8;

    // Border Radius
    public static final int RADIUS_SMALL = 8;
    public static final int RADIUS_MEDIUM = 12;
    public static final int RADIUS_LARGE = 16;

    // Line height factor
    public static final float LINE_HEIGHT_FACTOR = 1.45f;

    /**
     * Draw scaled text with shadow.
     *
     * @param context DrawContext for rendering
     * @param textRenderer TextRenderer for text
     * @param text Text to render
     * @param x X position
     * @param y Y position
     * @param color Text color
     * @param scale Scale factor
     */
    public static void drawScaledText(class_332 context, class_327 textRenderer, String text,
                                      int x, int y, int color, float scale) {
        // Text is drawn at 0,0 after the offset and scale are set, so x and y are unscaled pixels
        // and the text grows from that top-left corner.
        context.method_51448().method_22903();
        context.method_51448().method_46416(x, y, 0.0f);
        context.method_51448().method_22905(scale, scale, 1.0f);

        context.method_25303(textRenderer, text, 0, 0, color);

        // Pairs with the first call in this method so the offset and scale do not carry over into
        // later drawing.
        context.method_51448().method_22909();
    }

    /**
     * Centers scaled text.
     *
     * @param context DrawContext for rendering
     * @param textRenderer TextRenderer for text
     * @param text Text to render
     * @param centerX Center X position
     * @param y Y position
     * @param color Text color
     * @param scale Scale factor
     */
    public static void drawCenteredScaledText(class_332 context, class_327 textRenderer, String text,
                                              int centerX, int y, int color, float scale) {
        // Width is measured unscaled, then scaled: 40px text at scale 2 starts at centerX - 40.
        // The division truncates, so odd results lean right by under a pixel.
        int width = textRenderer.method_1727(text);
        int x = centerX - (int)(width * scale / 2);
        drawScaledText(context, textRenderer, text, x, y, color, scale);
    }

    /**
     * Get line height for proper text spacing.
     *
     * @param scale Text scale factor
     * @return Line height in pixels
     */
    public static int getLineHeight(float scale) {
        // Scale 1.5 gives 8 × 1.5 × 1.45 = 17.4, truncated to 17; scale 1 gives 11.
        return (int)(8 * scale * LINE_HEIGHT_FACTOR); // 8px base minecraft font height
    }

    /**
     * Draw an accent gradient rectangle.
     *
     * @param context DrawContext for rendering
     * @param x1 Left X
     * @param y1 Top Y
     * @param x2 Right X
     * @param y2 Bottom Y
     */
    public static void drawAccentGradient(class_332 context, int x1, int y1, int x2, int y2) {
        // Vertical gradient, lighter blue at y1 fading to the deeper blue at y2.
        context.method_25296(x1, y1, x2, y2, COLOR_ACCENT_GRADIENT_TOP, COLOR_ACCENT_GRADIENT_BOTTOM);
    }

    /**
     * Draw a primary button with gradient background.
     *
     * @param context DrawContext for rendering
     * @param x X position
     * @param y Y position
     * @param width Button width
     * @param height Button height
     */
    public static void drawPrimaryButton(class_332 context, int x, int y, int width, int height) {
        // Draws only the gradient; the caller draws any label on top.
        drawAccentGradient(context, x, y, x + width, y + height);
    }
}
