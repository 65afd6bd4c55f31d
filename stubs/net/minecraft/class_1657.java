// Stand-in for Minecraft 1.21.1's PlayerEntity.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final class_1702 hungerManager = new class_1702();

    public class_1702 method_7344() {
        return hungerManager;
    }
}
