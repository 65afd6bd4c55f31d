// Stand-in for Minecraft 1.21.1's LivingEntity: equipment and status effects that count down each tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final List<class_1293> effects = new ArrayList<>();

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void equipStack(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }

    public Iterable<class_1799> method_5661() {
        return List.of(method_6118(class_1304.field_6166), method_6118(class_1304.field_6172),
                method_6118(class_1304.field_6174), method_6118(class_1304.field_6169));
    }

    public Collection<class_1293> method_6026() {
        return effects;
    }

    public void addStatusEffect(class_1293 effect) {
        // Drops effects whose entry is the same object, then adds; the game's addStatusEffect
        // instead upgrades a same-type effect and returns a boolean.
        effects.removeIf(e -> e.method_5579() == effect.method_5579());
        effects.add(effect);
    }

    public void clearStatusEffects() {
        effects.clear();
    }

    @Override
    public void tick() {
        super.tick();
        effects.removeIf(effect -> !effect.update());
    }
}
