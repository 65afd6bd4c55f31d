// Stand-in for Minecraft 1.21.1's BipedEntityModel: the head part (an 8x8x8 cuboid).
package net.minecraft;

public class class_572<T extends class_1309> extends class_583<T> {
    public final class_630 field_3398 = new class_630(-4.0f, -8.0f, -4.0f, 8.0f, 8.0f, 8.0f);
}
