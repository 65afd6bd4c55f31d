// Stand-in for Minecraft 1.21.1's KeyBinding: found by key, counts presses and holds the pressed state.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {
    private static final Map<class_3675.class_306, class_304> KEY_TO_BINDINGS = new HashMap<>();
    private boolean pressed;
    private int timesPressed;

    /**
     * Translation key and category are ignored here; the game stores both and indexes each binding
     * by key.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        KEY_TO_BINDINGS.put(type.method_1447(code), this);
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public boolean method_1434() {
        return pressed;
    }

    public static void method_1416(class_3675.class_306 key, boolean pressed) {
        class_304 binding = KEY_TO_BINDINGS.get(key);
        if (binding != null) binding.pressed = pressed;
    }

    public static void method_1420(class_3675.class_306 key) {
        class_304 binding = KEY_TO_BINDINGS.get(key);
        if (binding != null) binding.timesPressed++;
    }
}
