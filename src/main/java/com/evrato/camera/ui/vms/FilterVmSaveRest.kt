/*
 * Writes a filtered copy of an image to storage and returns its path. It reads the EXIF
 * orientation, decodes the image and rotates it upright, draws it through the filter entity's
 * color matrix into a new ARGB_8888 bitmap, and saves that as a timestamp-named PNG. Each
 * intermediate bitmap is recycled once the next one has been made from it.
 */
package com.evrato.camera.ui.vms

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import com.brivaza.base.bean.Rest
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.io.IOException
import unnamed.BitmapUtils
import unnamed.FilterEntity

class FilterVmSaveRest(
    private val localMedia: LocalMedia,
    private val context: Context,
    private val originalFilterModel: FilterEntity
) {
    suspend operator fun invoke(): Rest<String> {
        // 1. Modify orientation to match default
        val path = localMedia.path
        var degree = 0
        try {
            // Above M the EXIF data is read from a ContentResolver stream, and on M and below it
            // is read straight from the path. From Q on the path is parsed as a URI, and before Q
            // it is wrapped as a file.
            val exifInterface = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                val uri =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Uri.parse(path)
                    } else {
                        Uri.fromFile(File(path))
                    }
                uri.let { context.contentResolver.openInputStream(it)?.use { ExifInterface(it) } }
            } else {
                path.let { ExifInterface(it) }
            }
            exifInterface?.run {
                val orientation = getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                // Orientation values other than the three plain rotations, such as flips, leave
                // degree at 0, and so does a read failure, so the image is then used unrotated.
                degree = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val uri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri.parse(path)
            } else {
                Uri.fromFile(File(path))
            }
        // An unopenable or undecodable image ends the save with a failure.
        var src = try {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } ?: return Rest.fail(msg = "图片异常")
        if (degree != 0) {
            val w = src.width
            val h = src.height
            val matrix = Matrix()
            matrix.setRotate(degree.toFloat())
            // Rotating by 90 or 270 swaps the sides, so a 4000x3000 source becomes 3000x4000.
            val bm = Bitmap.createBitmap(src, 0, 0, w, h, matrix, false)
            BitmapUtils.recycle(src)
            src = bm
        }
        // 2. 滤镜变换
        val bitmapFilter = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
        // The color matrix must be set on the filter entity, because a null one throws here.
        val colorMatrix = originalFilterModel.colorMatrix!!
        val filter = ColorMatrixColorFilter(colorMatrix)
        val canvas = Canvas(bitmapFilter)
        val paint = Paint()
        paint.colorFilter = filter
        canvas.drawBitmap(src, 0f, 0f, paint)
        BitmapUtils.recycle(src)
        // 3. 保存结果
        val fileNmae = "${System.currentTimeMillis()}.png"
        val result =
            BitmapUtils.saveBitmap(context, bitmapFilter, fileNmae, Bitmap.CompressFormat.PNG)
        BitmapUtils.recycle(bitmapFilter)
        return Rest.success(result)
    }
}
