/*
 * Gives elapsed-time progress clamped to 0..1, or 1 for a non-positive duration, and linear
 * interpolation between two values.
 */
package veldavan.client.util;

public class AnimationUtils {
    public static float getProgress(long startTime, long duration) {
        if (duration <= 0) return 1.0f;
        float progress = (System.currentTimeMillis() - startTime) / (float) duration;
        return Math.max(0.0f, Math.min(1.0f, progress));
    }

    public static float lerp(float from, float to, float t) {
        return from + (to - from) * t;
    }
}
