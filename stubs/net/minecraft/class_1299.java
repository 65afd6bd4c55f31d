// Stand-in for Minecraft 1.21.1's EntityType: only the player's type is named.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = new class_1299<>();
}
