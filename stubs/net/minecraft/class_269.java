// Stand-in for Minecraft 1.21.1's Scoreboard: the objective shown in each display slot.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_269 {
    private final Map<class_8646, class_266> objectiveSlots = new EnumMap<>(class_8646.class);

    public class_266 method_1189(class_8646 slot) {
        return objectiveSlots.get(slot);
    }

    public void setObjectiveSlot(class_8646 slot, class_266 objective) {
        if (objective == null) objectiveSlots.remove(slot);
        else objectiveSlots.put(slot, objective);
    }
}
