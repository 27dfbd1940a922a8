/*
 * Reusing one Point avoids allocating during touch handling.
 */
package unnamed;

import android.graphics.Point;

/** One shared point for touch hit tests on the main thread. */
public final class PointUtils {
    public static final Point point = new Point();
}
