/*
 * Builds a title-style menu of five stacked rounded buttons that open singleplayer, multiplayer,
 * options, this client's mod menu, or quit. They sit over a stretched background texture, with a
 * gradient fallback, and a two-line outlined title. Each screen opened gets this menu as its
 * parent. RoundedButtonWidget replaces the vanilla button drawing with a rounded rectangle that
 * turns opaque on hover and carries outlined, centered text.
 */
package veldavan.client.screen;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_500;
import net.minecraft.class_526;

import veldavan.client.VeldavanClient;
import veldavan.client.util.RenderUtils;

public class CustomMainMenu extends class_437 {
    private static final class_2960 BACKGROUND_TEXTURE = class_2960.method_60655(VeldavanClient.MOD_ID, "textures/gui/main_menu_background.png");
    private static final int BUTTON_WIDTH = 200;
    private static final int BUTTON_HEIGHT = 22;
    private static final int BUTTON_RADIUS = 4;
    /**
     * ARGB with alpha 0x80, so idle buttons are half transparent; the hover color is opaque.
     */
    private static final int BUTTON_COLOR = 0x80003366;
    private static final int BUTTON_HOVER_COLOR = 0xFF006699;
    
    public CustomMainMenu() {
        super(class_2561.method_43470("VeldavanClient"));
    }
    
    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        int y = this.field_22790 / 2 - 10;
        
        // Buttons are 200 wide, so centerX - 100 centers them. They sit 30 apart, leaving 8 pixels
        // between 22-high buttons. On a 480-high screen y is 230 and the last button spans 350 to
        // 372.
        method_37063(new RoundedButtonWidget(centerX - 100, y, BUTTON_WIDTH, BUTTON_HEIGHT, 
            class_2561.method_43470("Singleplayer"), button -> this.field_22787.method_1507(new class_526(this))));
        
        method_37063(new RoundedButtonWidget(centerX - 100, y + 30, BUTTON_WIDTH, BUTTON_HEIGHT,
            class_2561.method_43470("Multiplayer"), button -> this.field_22787.method_1507(new class_500(this))));
        
        method_37063(new RoundedButtonWidget(centerX - 100, y + 60, BUTTON_WIDTH, BUTTON_HEIGHT,
            class_2561.method_43470("Options"), button -> this.field_22787.method_1507(new class_429(this, this.field_22787.field_1690))));
        
        method_37063(new RoundedButtonWidget(centerX - 100, y + 90, BUTTON_WIDTH, BUTTON_HEIGHT,
            class_2561.method_43470("Mod Menu"), button -> this.field_22787.method_1507(new ModMenuScreen(this))));
        
        method_37063(new RoundedButtonWidget(centerX - 100, y + 120, BUTTON_WIDTH, BUTTON_HEIGHT,
            class_2561.method_43470("Quit Game"), button -> this.field_22787.method_1592()));
    }
    
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Checks the resource manager every frame, so a missing texture falls back to the same
        // gradient that ConfigScreen uses.
        if (this.field_22787.method_1478().method_14486(BACKGROUND_TEXTURE).isPresent()) {
            // With u and v at 0, and the region and texture size both equal to the screen size,
            // the whole image is stretched over the screen.
            context.method_25290(BACKGROUND_TEXTURE, 0, 0, 0.0F, 0.0F, this.field_22789, this.field_22790, this.field_22789, this.field_22790);
        } else {
            context.method_25296(0, 0, this.field_22789, this.field_22790, 0xFF006699, 0xFF003366);
        }
        
        drawCenteredTextWithOutline(context, this.field_22793, "VELDAVAN", this.field_22789 / 2, 40, 0xFFFFFF, 0x000000);
        // The subtitle sits 18 pixels under the title, in grey.
        drawCenteredTextWithOutline(context, this.field_22793, "C L I E N T", this.field_22789 / 2, 58, 0xAAAAAA, 0x000000);
        
        // Called after the background so the buttons draw over it.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // render draws this screen's own background first; the game's would cover it
    }
    
    /**
     * Delegates to RenderUtils, unlike ConfigScreen, which draws its own outline.
     */
    private void drawCenteredTextWithOutline(class_332 context, class_327 textRenderer, String text, int x, int y, int color, int outlineColor) {
        RenderUtils.drawCenteredTextWithOutline(context, textRenderer, text, x, y, color, outlineColor);
    }
    
    @Override
    public boolean method_25421() {
        return false;
    }
    
    /**
     * A static nested class, so it reads the outer constants but no menu state.
     */
    private static class RoundedButtonWidget extends class_4185 {
        public RoundedButtonWidget(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress) {
            super(x, y, width, height, message, onPress, class_4185.field_40754);
        }
        
        @Override
        public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
            // method_49606 chooses between the two colors every frame.
            int bgColor = this.method_49606() ? BUTTON_HOVER_COLOR : BUTTON_COLOR;
            
            RenderUtils.drawRoundedRect(context, this.method_46426(), this.method_46427(), 
                this.method_46426() + this.field_22758, this.method_46427() + this.field_22759, 
                BUTTON_RADIUS, bgColor);
            
            int textX = this.method_46426() + this.field_22758 / 2;
            // Centers an 8-pixel line of text: (22 - 8) / 2 = 7 pixels below the top.
            int textY = this.method_46427() + (this.field_22759 - 8) / 2;
            
            RenderUtils.drawCenteredTextWithOutline(context, class_310.method_1551().field_1772, 
                this.method_25369().getString(), textX, textY, 0xFFFFFF, 0x000000);
        }
    }
}
