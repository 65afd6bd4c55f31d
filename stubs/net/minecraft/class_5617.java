// Stand-in for Minecraft 1.21.1's EntityRendererFactory and its Context (passed to the feature registration only).
package net.minecraft;

public interface class_5617 {
    class class_5618 {
    }
}
