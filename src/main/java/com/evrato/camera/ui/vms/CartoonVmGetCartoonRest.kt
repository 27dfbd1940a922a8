/*
 * Produces the local path of a cartoon version of a picked image, or a failed Rest with a message.
 * It opens the image as a stream, shrinks large images to fit within 2000 pixels as an in-memory
 * PNG, passes the stream to the view model's transform, downloads bytes from the URL that comes
 * back, decodes them and saves them as a timestamp-named PNG. Any step that fails returns at once
 * with its own message, so later steps run only after success.
 */
package com.evrato.camera.ui.vms

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.brivaza.base.bean.Rest
import com.luck.picture.lib.entity.LocalMedia
import com.evrato.camera.App
import com.evrato.camera.repo.net.CommonNetRepo
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.min
import unnamed.BitmapUtils
import unnamed.CartoonVm
import unnamed.Closer

class CartoonVmGetCartoonRest(
    private val vm: CartoonVm,
    private val localMedia: LocalMedia,
    private val type: String
) {
    suspend operator fun invoke(): Rest<String> {
        val context = App.getContext()
        val path = localMedia.availablePath
        var inputStream =
            try {
                val uri =
                    kotlin.run {
                        if (path.startsWith("content://")) {
                            Uri.parse(path)
                        } else {
                            Uri.fromFile(File(path))
                        }
                    }
                context.contentResolver.openInputStream(uri)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        if (inputStream != null) {
            val width = localMedia.width
            val height = localMedia.height
            // 过大的图片缩到 2000 像素以内再上传
            if (width >= 2000 || height >= 2000) {
                var bitmap: Bitmap?
                try {
                    bitmap = BitmapFactory.decodeStream(inputStream)
                    val target = 2000f
                    val scaleW = target / width
                    val scaleH = target / height
                    // The smaller ratio keeps both sides within the limit and keeps the aspect:
                    // 4000x3000 gives 0.5 and 0.667, so 0.5 and a 2000x1500 result; a side of
                    // exactly 2000 gives scale 1 and only re-encodes.
                    val scale = min(scaleW, scaleH)
                    val newW = (width * scale).toInt()
                    val newH = (height * scale).toInt()
                    val newBitmap = Bitmap.createScaledBitmap(bitmap, newW, newH, true)
                    val bytAos = ByteArrayOutputStream()
                    newBitmap.compress(Bitmap.CompressFormat.PNG, 100, bytAos)
                    val newBytes = bytAos.toByteArray()
                    val newStream = ByteArrayInputStream(newBytes)
                    BitmapUtils.recycle(bitmap)
                    bytAos.close()
                    BitmapUtils.recycle(newBitmap)
                    // The original stream is closed only after its decoded copy has been
                    // re-encoded, then replaced by the in-memory one.
                    Closer.close(inputStream)
                    inputStream = newStream
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If decoding or scaling fails, the stream is closed and dropped so the caller
                    // gets the image error.
                    Closer.close(inputStream)
                    inputStream = null
                }
            }
        }
        if (inputStream == null) {
            return Rest.fail(msg = "图片资源异常")
        }
        val urlRest = vm.transform(inputStream, type)
        if (!urlRest.isSuccess) {
            return Rest.fail(msg = urlRest.msg)
        }
        // The non-null assertion relies on a successful transform always carrying a URL.
        val imgUrl = urlRest.value!!
        val urlBytesRest = CommonNetRepo.instance.downloadBytes(imgUrl)
        if (!urlBytesRest.isSuccess) {
            return Rest.fail(msg = urlBytesRest.msg)
        }
        val bytes = urlBytesRest.value!!
        val bitmap = BitmapFactory.decodeStream(ByteArrayInputStream(bytes))
        val pic = "${System.currentTimeMillis()}.png"
        val loaclPath = BitmapUtils.saveBitmap(App.getContext(), bitmap, pic, Bitmap.CompressFormat.PNG)
        if (loaclPath.isNullOrEmpty()) {
            return Rest.fail(msg = "图片保存失败")
        }
        return Rest.success(loaclPath)
    }
}
