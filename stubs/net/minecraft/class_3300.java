// Stand-in for Minecraft 1.21.1's ResourceManager: finds assets/<namespace>/<path> on the class path.
package net.minecraft;

import java.util.Optional;

public interface class_3300 extends class_5912 {
    class_3300 CLASS_PATH = id -> Optional.ofNullable(class_3300.class.getClassLoader()
            .getResource("assets/" + id.method_12836() + "/" + id.method_12832())).map(class_3298::new);
}
