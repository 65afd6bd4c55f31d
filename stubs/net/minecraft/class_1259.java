// Stand-in for Minecraft 1.21.1's BossBar: a name and a share from 0 to 1.
package net.minecraft;

import java.util.UUID;

public abstract class class_1259 {
    private final UUID uuid = UUID.randomUUID();
    private final class_2561 name;
    private float percent = 1.0f;

    protected class_1259(class_2561 name) {
        this.name = name;
    }

    public UUID getUuid() {
        return uuid;
    }

    public class_2561 method_5414() {
        return name;
    }

    public float method_5412() {
        return percent;
    }

    /**
     * This stub clamps to 0..1, while the game stores the value as given.
     */
    public void setPercent(float percent) {
        this.percent = Math.max(0.0f, Math.min(1.0f, percent));
    }
}
