// Stand-in for Minecraft 1.21.1's Entity: a position, the position at the start of the last tick, yaw and sprinting.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private double x, y, z;
    public double field_6014; // prevX
    public double field_5969; // prevZ
    private float yaw;
    private boolean sprinting;
    private boolean removed;
    private UUID uuid = UUID.randomUUID();
    /** Blocks moved each tick (the host's stand-in for the game's movement). */
    public double velocityX, velocityZ;

    public double method_23317() {
        return x;
    }

    public double method_23321() {
        return z;
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void refreshPositionAndAngles(double x, double y, double z, float yaw) {
        setPosition(x, y, z);
        field_6014 = x;
        field_5969 = z;
        this.yaw = yaw;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public float method_36454() {
        return yaw;
    }

    public class_2350 method_5735() {
        return class_2350.method_10150(yaw);
    }

    public float method_5739(class_1297 entity) {
        return (float) method_19538().method_1022(entity.method_19538());
    }

    public UUID method_5667() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean method_5624() {
        return sprinting;
    }

    /**
     * Ticking here only saves x and z as the previous position and adds the velocity fields, and y
     * never changes; the game's Entity.tick runs its base tick instead.
     */
    public void tick() {
        field_6014 = x;
        field_5969 = z;
        x += velocityX;
        z += velocityZ;
    }

    public void discard() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
