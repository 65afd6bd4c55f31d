// Stand-in for Minecraft 1.21.1's ButtonWidget: runs its press action when clicked.
package net.minecraft;

import java.util.function.Supplier;

public class class_4185 extends class_339 {
    public static final class_7841 field_40754 = Supplier::get;
    protected final class_4241 field_22767;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narrationSupplier) {
        super(x, y, width, height, message);
        // narrationSupplier is ignored, unlike ButtonWidget, which keeps it for narration.
        this.field_22767 = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    public void method_25306() {
        field_22767.onPress(this);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        method_25306();
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Draws flat fills where ButtonWidget draws its textured sprite; hovering only lightens
        // the grey.
        context.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, method_49606() ? 0xFF808080 : 0xFF555555);
        class_327 textRenderer = class_310.method_1551().field_1772;
        String text = method_25369().getString();
        context.method_51433(textRenderer, text, method_46426() + (field_22758 - textRenderer.method_1727(text)) / 2, method_46427() + (field_22759 - 8) / 2, 0xFFFFFF, true);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public interface class_7841 {
        class_5250 createNarrationMessage(Supplier<class_5250> textSupplier);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x, y, width = 150, height = 20;

        public class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, message, onPress, field_40754);
        }
    }
}
