// Stand-in for Minecraft 1.21.1's World: time of day, one biome, the scoreboard and the entities, ticked by the host.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1937 {
    private long timeOfDay;
    private class_6880<class_1959> biome = biomeEntry("plains");
    private final class_269 scoreboard = new class_269();
    protected final List<class_1297> entities = new ArrayList<>();

    public static class_6880<class_1959> biomeEntry(String path) {
        return class_6880.of(new class_5321<>(class_2960.method_60655("minecraft", path)), new class_1959());
    }

    public long method_8532() {
        return timeOfDay;
    }

    public void setTimeOfDay(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    public class_6880<class_1959> method_23753(class_2338 pos) {
        // Ignores pos and returns the one biome set for the whole world; World.getBiome looks it
        // up per position.
        return biome;
    }

    public void setBiome(class_6880<class_1959> biome) {
        this.biome = biome;
    }

    public class_269 method_8428() {
        return scoreboard;
    }

    public Iterable<class_1297> method_18112() {
        return entities;
    }

    public void addEntity(class_1297 entity) {
        entities.add(entity);
    }

    public void tick() {
        timeOfDay++;
        for (class_1297 entity : entities) entity.tick();
        entities.removeIf(class_1297::isRemoved);
    }
}
