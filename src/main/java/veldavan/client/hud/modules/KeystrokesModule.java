/*
 * Draws a keystroke overlay of squares for W, A, S, D, two mouse buttons and a wide space bar,
 * each filled with the pressed colour while its key or button is held. getWidth and getHeight size
 * the element from the same keySize and keySpacing settings that render lays the keys out with, so
 * all three must change together if the layout changes. Key and button state is polled from GLFW
 * on the game window on each render call, not tracked through events.
 */
package veldavan.client.hud.modules;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

import veldavan.client.VeldavanClient;
import veldavan.client.config.ConfigManager;
import veldavan.client.hud.HudModule;
import veldavan.client.util.RenderUtils;

public class KeystrokesModule implements HudModule {
    @Override public String getId() { return "keystrokes"; }
    @Override public String getName() { return "Keystrokes"; }
    @Override public String getCategory() { return "Movement"; }

    @Override public String getDisplayText(class_310 client) { return ""; }

    /**
     * Three keys across plus two gaps, so the defaults 20 and 2 give 60 + 4 = 64. Each setting
     * must hold an Integer, or the cast throws.
     */
    @Override
    public int getWidth(class_310 client) {
        ConfigManager.HudElementConfig config = VeldavanClient.config.getHudConfig(getId());
        int keySize = (int) config.customSettings.getOrDefault("keySize", 20);
        int spacing = (int) config.customSettings.getOrDefault("keySpacing", 2);
        return keySize * 3 + spacing * 2;
    }

    @Override
    public int getHeight() {
        ConfigManager.HudElementConfig config = VeldavanClient.config.getHudConfig(getId());
        int keySize = (int) config.customSettings.getOrDefault("keySize", 20);
        int spacing = (int) config.customSettings.getOrDefault("keySpacing", 2);
        // W, then A S D, then the mouse row and the space bar's row below it
        int rows = 2 + ((boolean) config.customSettings.getOrDefault("showSpace", true) ? 1 : 0)
                + ((boolean) config.customSettings.getOrDefault("showMouse", true) ? 1 : 0);
        // Example: with both optional rows shown, rows is 4, giving 4*20 + 3*2 = 86; with neither
        // shown, rows is 2, giving 42.
        return rows * keySize + (rows - 1) * spacing;
    }

    @Override
    public void render(class_332 context, class_310 client, ConfigManager.HudElementConfig config) {
        // This window handle is what both the key query and glfwGetMouseButton poll.
        long window = client.method_22683().method_4490();
        int keySize = (int) config.customSettings.getOrDefault("keySize", 20);
        int spacing = (int) config.customSettings.getOrDefault("keySpacing", 2);
        boolean showWASD = (boolean) config.customSettings.getOrDefault("showWASD", true);
        boolean showSpace = (boolean) config.customSettings.getOrDefault("showSpace", true);
        boolean showMouse = (boolean) config.customSettings.getOrDefault("showMouse", true);
        int bgColor = (int) config.customSettings.getOrDefault("keyBackgroundColor", 0xFF333333);
        int borderColor = (int) config.customSettings.getOrDefault("keyBorderColor", 0xFF888888);
        int pressedColor = (int) config.customSettings.getOrDefault("keyPressedColor", 0xFFFFFFFF);

        int x = 0;
        int y = 0;

        // Positions are multiples of keySize + spacing. W sits in the middle column of row 0, and
        // A, S and D take columns 0, 1 and 2 of row 1.
        if (showWASD) {
            drawKey(context, x + keySize + spacing, y, keySize, keySize, class_3675.method_15987(window, GLFW.GLFW_KEY_W), "W", bgColor, borderColor, pressedColor);
            drawKey(context, x, y + keySize + spacing, keySize, keySize, class_3675.method_15987(window, GLFW.GLFW_KEY_A), "A", bgColor, borderColor, pressedColor);
            drawKey(context, x + keySize + spacing, y + keySize + spacing, keySize, keySize, class_3675.method_15987(window, GLFW.GLFW_KEY_S), "S", bgColor, borderColor, pressedColor);
            drawKey(context, x + (keySize + spacing) * 2, y + keySize + spacing, keySize, keySize, class_3675.method_15987(window, GLFW.GLFW_KEY_D), "D", bgColor, borderColor, pressedColor);
        }

        // The bar is keySize*3 wide, which is 60 with the defaults against the 64 of three columns
        // and their gaps. It goes to row 3 when the mouse row takes row 2, and to row 2 otherwise.
        if (showSpace) {
            drawKey(context, x, y + (keySize + spacing) * (showMouse ? 3 : 2), keySize * 3, keySize, class_3675.method_15987(window, GLFW.GLFW_KEY_SPACE), "SPACE", bgColor, borderColor, pressedColor);
        }

        if (showMouse) {
            // glfwGetMouseButton returns GLFW_PRESS, which is 1, while the button is held, hence
            // the == 1 tests below. Buttons 1 and 2 are the left and right buttons in GLFW's
            // numbering.
            int lmb = GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_1);
            int rmb = GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_2);
            // The mouse keys take columns 1 and 2 of row 2, so column 0 of that row stays empty.
            drawKey(context, x + keySize + spacing, y + (keySize + spacing) * 2, keySize, keySize, lmb == 1, "LMB", bgColor, borderColor, pressedColor);
            drawKey(context, x + (keySize + spacing) * 2, y + (keySize + spacing) * 2, keySize, keySize, rmb == 1, "RMB", bgColor, borderColor, pressedColor);
        }
    }

    /**
     * Fills the key area, then draws four one-pixel strips along its edges over the fill, so the
     * border shows whatever the fill colour is. Width and height are separate parameters so the
     * space bar can be wider than it is tall.
     */
    private void drawKey(class_332 context, int x, int y, int width, int size, boolean pressed, String label, int bg, int border, int pressedCol) {
        int fill = pressed ? pressedCol : bg;
        context.method_25294(x, y, x + width, y + size, fill);
        // Draw border
        context.method_25294(x, y, x + width, y + 1, border);
        context.method_25294(x, y + size - 1, x + width, y + size, border);
        context.method_25294(x, y, x + 1, y + size, border);
        context.method_25294(x + width - 1, y, x + width, y + size, border);
        
        // The label is centred horizontally, and (size-8)/2 moves it down 6 pixels on a 20-pixel
        // key. It is black while pressed, so it stays readable on the default white pressed fill,
        // and white otherwise.
        RenderUtils.drawCenteredText(context, class_310.method_1551().field_1772, label, x + width/2, y + (size-8)/2, pressed ? 0 : 0xFFFFFF);
    }
}
