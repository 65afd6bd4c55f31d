/*
 * Animates low-alpha white 2x2 dots that drift at fixed random speeds and wrap around the screen
 * edges. Velocities are chosen once in the constructor. Positions are scattered then, and again
 * whenever update gets a different size; update then moves every dot one step. render only fills
 * at the positions the last update left.
 */
package veldavan.client.ui;

import java.util.Random;

import net.minecraft.class_332;

public class ParticleBackground {
    private static final int PARTICLE_COLOR = 0x40FFFFFF;
    private final Random random = new Random();
    private final float[] x, y, vx, vy;
    private int width, height;

    public ParticleBackground(int count, int width, int height) {
        x = new float[count];
        y = new float[count];
        vx = new float[count];
        vy = new float[count];
        for (int i = 0; i < count; i++) {
            // Each axis speed lies in [-0.3, 0.3) pixels per update; nextFloat 0.9 gives (0.9 -
            // 0.5) * 0.6 = 0.24.
            vx[i] = (random.nextFloat() - 0.5f) * 0.6f;
            vy[i] = (random.nextFloat() - 0.5f) * 0.6f;
        }
        scatter(width, height);
    }

    private void scatter(int width, int height) {
        this.width = width;
        this.height = height;
        for (int i = 0; i < x.length; i++) {
            x[i] = random.nextFloat() * width;
            y[i] = random.nextFloat() * height;
        }
    }

    public void update(int width, int height) {
        // The screen gets its size after the particles are made
        if (width != this.width || height != this.height) scatter(width, height);
        // With no area the dots sit at 0 and stay still, since wrap needs a positive size.
        if (width <= 0 || height <= 0) return;
        for (int i = 0; i < x.length; i++) {
            x[i] = wrap(x[i] + vx[i], width);
            y[i] = wrap(y[i] + vy[i], height);
        }
    }

    private static float wrap(float value, int size) {
        if (value < 0) return value + size;
        if (value >= size) return value - size;
        return value;
    }

    public void render(class_332 context) {
        for (int i = 0; i < x.length; i++) {
            int px = (int) x[i], py = (int) y[i];
            context.method_25294(px, py, px + 2, py + 2, PARTICLE_COLOR);
        }
    }
}
