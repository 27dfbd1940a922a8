/*
 * Recycles a bitmap at most once, and writes a bitmap to a file in the app's pictures folder,
 * returning the saved path or null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public final class BitmapUtils {
    /** Null and already recycled bitmaps are left alone. */
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Writes the bitmap under fileName into the app's pictures folder (external when there is one)
     * and returns the file's path, or null when it could not be written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String fileName, Bitmap.CompressFormat format) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // Without external storage, a Pictures folder under the internal files directory is
            // used.
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (bitmap == null || (!dir.exists() && !dir.mkdirs())) {
            return null;
        }
        File file = new File(dir, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 is the highest; a file with the same name is overwritten, and the
            // finally block closes the stream even when this returns.
            if (bitmap.compress(format, 100, out)) {
                return file.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Closer.close(out);
        }
        // Reached when compress returned false or threw, so a partly written file is removed
        // before null is returned.
        file.delete();
        return null;
    }
}
