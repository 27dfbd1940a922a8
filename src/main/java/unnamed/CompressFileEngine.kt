/*
 * Hooks into the picture library's compression: each source picture is decoded, re-encoded as a
 * JPEG in the cache folder, and reported back under a key taken from its source.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList

/**
 * Compresses each picked picture into a JPEG of quality 80 in the cache folder. A picture that
 * can't be read is reported with no result, so the library keeps the original.
 */
class CompressFileEngine : com.luck.picture.lib.engine.CompressFileEngine {
    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        // Works synchronously, with exactly one callback per source, in the order of the sources.
        source.forEachIndexed { index, uri ->
            val compressed = try {
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }?.let { bitmap ->
                    val file = File(context.cacheDir, "compress_${System.currentTimeMillis()}_$index.jpg")
                    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
                    BitmapUtils.recycle(bitmap)
                    file.absolutePath
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // The key is a plain path for file URIs and the full URI string otherwise; a null
            // stream, data that cannot be decoded, or any exception gives a null result.
            call?.onCallback(if (uri.scheme == "file") uri.path else uri.toString(), compressed)
        }
    }
}
