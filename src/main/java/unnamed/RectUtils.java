/*
 * In-place RectF geometry: turning a rect's position about a point, and scaling a rect about its
 * own centre.
 */
package unnamed;

import android.graphics.RectF;

public final class RectUtils {
    /** Moves the rect so its centre turns by degrees about (cx, cy); its size stays. */
    public static void rotateRect(RectF rect, float cx, float cy, float degrees) {
        double radians = Math.toRadians(degrees);
        float dx = rect.centerX() - cx;
        float dy = rect.centerY() - cy;
        // Example: a centre at (10, 0) turned 90 degrees about (0, 0) lands at (0, 10), so the
        // rect moves by (-10, 10).
        float x = (float) (cx + dx * Math.cos(radians) - dy * Math.sin(radians));
        float y = (float) (cy + dx * Math.sin(radians) + dy * Math.cos(radians));
        rect.offset(x - rect.centerX(), y - rect.centerY());
    }

    /** Scales the rect by factor about its centre. */
    public static void scaleRect(RectF rect, float factor) {
        float halfWidth = rect.width() * factor / 2f;
        float halfHeight = rect.height() * factor / 2f;
        // All four arguments are computed from the old rect before set changes it.
        rect.set(rect.centerX() - halfWidth, rect.centerY() - halfHeight, rect.centerX() + halfWidth, rect.centerY() + halfHeight);
    }
}
