// Stand-in for Minecraft 1.21.1's Resource: a file of the class path's assets (the mod only asks whether it is there).
package net.minecraft;

import java.net.URL;

public class class_3298 {
    public class_3298(URL url) {
    }
}
