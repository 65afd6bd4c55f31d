// Stand-in for Minecraft 1.21.1's StatusEffectInstance: an effect and its remaining ticks.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;

    public class_1293(class_6880<class_1291> type, int duration) {
        this.type = type;
        this.duration = duration;
    }

    public class_6880<class_1291> method_5579() {
        return type;
    }

    public int method_5584() {
        return duration;
    }

    /** One tick: false once the effect has run out. */
    public boolean update() {
        return --duration > 0;
    }
}
