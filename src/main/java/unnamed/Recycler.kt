package unnamed

import android.graphics.Bitmap

/** Recycles the bitmap unless it is null or recycled already; see BitmapUtils.recycle. */
fun Bitmap?.recycleSafely() = BitmapUtils.recycle(this)
