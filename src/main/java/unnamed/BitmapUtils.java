package unnamed;

import android.graphics.Bitmap;

public final class BitmapUtils {
    /** Null and already recycled bitmaps are left alone. */
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
