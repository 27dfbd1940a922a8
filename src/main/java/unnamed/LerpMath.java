/*
 * Linear interpolation helper for scale values.
 */
package unnamed;

/**
 * Simple scale interpolation math
 */
public final class LerpMath {

    /**
     * Returns (end - start) * progress + min; for example, end 3, start 1, progress 0.25 and min 5
     * give 2 * 0.25 + 5 = 5.5.
     */
    public static float interpolate(float end, float start, float progress, float min) {

        float ec = end - start;
        float interpolated = ec * progress;
        return interpolated + min;
    }
}
