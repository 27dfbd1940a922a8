/*
 * Provides file helpers. Deletion is recursive, reports each visited file to a callback and can
 * stop on a cancel signal. Asset reading loads a whole asset into bytes or UTF-8 text; read
 * failures are printed and give null.
 */
package unnamed

import android.content.Context

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.util.Random

object FileUtils {

  const val DEFAULT_FLAGS = 0

  private val random = Random()

  fun delete(file: File, callback: FileCallback<File>?): Boolean {
    // The callback fires before the existence check, so missing paths are reported too.
    callback?.onFile(file)
    if (! file.exists()) {
      return true
    }
    if (file.isFile) {
      return file.delete()
    }

    if (file.isDirectory) {
      val childFiles = file.listFiles()
      if (childFiles != null) {
        for (child in childFiles) {
          // Child results are ignored. If a child survives, the directory stays non-empty and the
          // final delete returns false.
          delete(child, callback)
        }
      }
      return file.delete()
    }
    return file.delete()
  }

  fun readAssetBytes(context: Context, name: String): ByteArray? {
    var inputStream: InputStream? = null
    try {
      inputStream = context.assets.open(name)
      val outputStream = ByteArrayOutputStream()
      val buffer = ByteArray(1024)
      var len: Int
      // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
      while (- 1 != (inputStream.read(buffer).also { len = it })) {
        outputStream.write(buffer, 0, len)
      }
      return outputStream.toByteArray()
    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      inputStream?.close()
    }
    return null
  }

  fun readAssetText(context: Context, name: String): String? {
    val bytes = readAssetBytes(context, name)
    return bytes?.toString(StandardCharsets.UTF_8)
  }

  fun delete(file: File, cancel: CancelSignal, callback: FileCallback<File>): Boolean {
    // This check comes before the callback, so a cancelled call reports nothing and returns false.
    if (cancel.isCancelled) {
      return false
    }

    callback.onFile(file)
    if (! file.exists()) {
      return true
    }
    if (file.isFile) {
      return file.delete()
    }

    if (file.isDirectory) {
      val childFiles = file.listFiles()
      if (childFiles != null) {
        for (child in childFiles) {
          delete(child, cancel, callback)
        }
      }
      // A cancel during the child loop skips deleting this directory and returns false.
      return (! cancel.isCancelled && file.delete())
    }
    return (! cancel.isCancelled && file.delete())
  }
}
