// Stand-in for Minecraft 1.21.1's Direction.
package net.minecraft;

public enum class_2350 {
    field_11033, // DOWN
    field_11036, // UP
    field_11043, // NORTH (z-)
    field_11035, // SOUTH (z+)
    field_11039, // WEST (x-)
    field_11034; // EAST (x+)

    private static final class_2350[] HORIZONTAL = {field_11035, field_11039, field_11043, field_11034};

    /** Horizontal facing from a yaw: SOUTH at 0, WEST at 90, NORTH at 180, EAST at 270. */
    public static class_2350 method_10150(double yaw) {
        return HORIZONTAL[(int) Math.floor(yaw / 90.0 + 0.5) & 3];
    }
}
