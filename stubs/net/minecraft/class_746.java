// Stand-in for Minecraft 1.21.1's ClientPlayerEntity: the player this client controls.
package net.minecraft;

public class class_746 extends class_742 {
}
