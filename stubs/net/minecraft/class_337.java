// Stand-in for Minecraft 1.21.1's BossBarHud: keeps the game's private field_2060 (bossBars) map.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_337 {
    private final Map<java.util.UUID, class_345> field_2060 = new LinkedHashMap<>();

    /** The host's stand-in for the boss bar packets: add a bar, find one by name, or drop them all. */
    public void add(class_345 bar) {
        field_2060.put(bar.getUuid(), bar);
    }

    public class_345 find(String name) {
        return field_2060.values().stream().filter(bar -> bar.method_5414().getString().equals(name)).findFirst().orElse(null);
    }

    public void clear() {
        field_2060.clear();
    }
}
