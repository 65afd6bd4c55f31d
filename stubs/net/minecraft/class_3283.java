// Stand-in for Minecraft 1.21.1's ResourcePackManager: the enabled packs, the vanilla one first.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class class_3283 {
    private final List<class_3288> enabled = new ArrayList<>(List.of(new class_3288(class_2561.method_43470("Default"))));

    public Collection<class_3288> method_14444() {
        // Mutable, unlike the game's immutable list.
        return enabled;
    }
}
