// Stand-in for Minecraft 1.21.1's TntEntity: its fuse counts down each tick and it explodes at 0.
// As in the game, there is no field named "fuse" (the game keeps it as tracked data).
package net.minecraft;

public class class_1541 extends class_1297 {
    private int trackedFuse = 80;

    public int method_6969() {
        return trackedFuse;
    }

    public void setFuse(int fuse) {
        this.trackedFuse = fuse;
    }

    @Override
    public void tick() {
        super.tick();
        // Discards only; the game explodes.
        if (--trackedFuse <= 0) discard();
    }
}
