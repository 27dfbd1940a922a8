package unnamed

import android.graphics.Bitmap

/** Bitmap recycling under the name the screens use; see BitmapUtils.recycle. */
typealias Recycler = BitmapUtils

fun Bitmap?.recycleSafely() = BitmapUtils.recycle(this)
