/*
 * Button that keeps its own on/off flag, flips it on each press before the supplied press action
 * runs, and draws itself as a rounded box in one of two fill colours labelled with its text plus
 * ON or OFF.
 */
package veldavan.client.screen.widgets;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;

import veldavan.client.util.RenderUtils;

public class ToggleButton extends class_4185 {
    private boolean toggled;
    private final String label;
    
    public ToggleButton(int x, int y, int width, int height, String label, boolean initial, class_4185.class_4241 onPress) {
        super(x, y, width, height, class_2561.method_43470(label), onPress, class_4185.field_40754);
        this.label = label;
        this.toggled = initial;
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Background
        int bgColor = toggled ? 0xFF00AA00 : 0xFF444444;
        
        // Draw button background
        RenderUtils.drawRoundedRect(context, this.method_46426(), this.method_46427(), this.method_46426() + this.field_22758, this.method_46427() + this.field_22759, 4, bgColor);
        
        // Text with ON/OFF
        String text = label + ": " + (toggled ? "ON" : "OFF");
        // (height - 8) / 2 centres 8-pixel-tall text, so on a 20-high button the text top sits 6
        // pixels below the button's top.
        RenderUtils.drawCenteredTextWithOutline(context, class_310.method_1551().field_1772, text, this.method_46426() + this.field_22758 / 2, this.method_46427() + (this.field_22759 - 8) / 2, 0xFFFFFF, 0);
    }

    @Override
    public void method_25306() {
        // The flag is flipped before super.method_25306 runs, so the next draw shows the new
        // state; the flag is private, so callers track the state on their own.
        toggled = !toggled;
        super.method_25306();
    }
}
