// Stand-in for Minecraft 1.21.1's HungerManager: the saturation level (0 to 20).
package net.minecraft;

public class class_1702 {
    private float saturationLevel = 5.0f;

    public float method_7589() {
        return saturationLevel;
    }

    public void setSaturationLevel(float saturationLevel) {
        this.saturationLevel = Math.max(0.0f, Math.min(20.0f, saturationLevel));
    }
}
