// Stand-in for Minecraft 1.21.1's RenderTickCounter (only passed to the HUD callback).
package net.minecraft;

public interface class_9779 {
}
