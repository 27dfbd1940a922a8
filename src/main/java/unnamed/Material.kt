/*
 * Describes a material image that can be cached on disk and decoded into a bitmap. loadBitmap
 * downloads the bytes only when cacheDir/fileName is missing and writes them to that path. It then
 * decodes the file through the content resolver and stores both the bitmap and the local path.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils.isEmpty

import com.evrato.camera.App
import com.evrato.camera.repo.net.CommonNetRepo

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream

data class MaterialItem(val remotePath: String?, val fileName: String, val cacheDir: File) {

  var bitmap: Bitmap? = null
  var localPath: String? = null

  fun loadBitmap(): Boolean {
    // A null or empty remote path counts as success, and neither the bitmap nor the local path is
    // set.
    if (isEmpty(remotePath)) {
      return true
    }

    localPath = cacheDir.absolutePath + "/" + fileName

    // An existing cached file is reused without any check of its content.
    if (! File(localPath!!).exists()) { // 文件不存在，下载
      val rest = CommonNetRepo.instance.downloadBytes(remotePath!!)
      if (! (rest.isSuccess && rest.value != null)) {
        return false
      }
      val inputStream = rest.value!!.let { ByteArrayInputStream(it) }
      val copied = try {
        copyStream(inputStream, FileOutputStream(File(localPath!!)))
      } catch (e: Exception) {
        e.printStackTrace()
        false
      }
      if (! copied) {
        // The partial file is removed so that a later call downloads it again instead of decoding
        // broken data.
        File(localPath!!).delete()
        return false
      }
    }

    var decoded: Bitmap? = null
    val path = localPath!!
    try {
      val imageUri = if (path.startsWith("content://")) Uri.parse(path) else Uri.fromFile(File(path))
      val context: Context = App.getContext()
      try {
        val inputStream = context.contentResolver.openInputStream(imageUri)
        val result = BitmapFactory.decodeStream(inputStream)
        Closer.close(inputStream)
        decoded = result
      } catch (e: Exception) {
        e.printStackTrace()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    // A failed decode keeps any earlier bitmap, leaves localPath set and returns false.
    if (decoded == null) {
      return false
    }
    bitmap = decoded
    return true
  }
}
