// Stand-in for Minecraft 1.21.1's InputUtil: key state comes from the keys the host holds down.
package net.minecraft;

public class class_3675 {
    public static boolean method_15987(long window, int keyCode) {
        return class_310.method_1551().method_22683().heldKeys.contains(keyCode);
    }

    public enum class_307 {
        field_1668, // KEYSYM
        field_1671, // SCANCODE
        field_1672; // MOUSE

        public class_306 method_1447(int code) {
            return new class_306(this, code);
        }
    }

    public record class_306(class_307 type, int code) {
    }
}
