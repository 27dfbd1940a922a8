/*
 * Segments images on the device with the HMS ML Kit image segmentation analyzer, without network
 * or credentials. The Bitmap path creates an analyzer, analyses the frame synchronously and stops
 * the analyzer. It then returns the foreground bitmap from the result entry at key 0. The stream
 * path decodes the whole stream into a Bitmap first and reuses that path.
 */
package com.evrato.camera.module.segment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.SparseArray
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting
import com.brivaza.base.bean.Rest
import java.io.InputStream

object HuaWeiSegment : ISegment {
    override fun segmentBitmap(src: Bitmap): Rest<Bitmap> {
        val setting = MLImageSegmentationSetting.Factory()
            .setExact(false)
            .setAnalyzerType(0)
            .setScene(2)
            .create()

        // A new analyzer is created on every call and stopped after use, so no analyzer state is
        // kept between calls.
        val mImageSegmentationAnalyzer = MLAnalyzerFactory.getInstance()
            .getImageSegmentationAnalyzer(setting)
        if (mImageSegmentationAnalyzer == null) {
            return Rest.fail(msg = "图像分割失败", detail = "analyzer 创建失败")
        }

        val frame = MLFrame.fromBitmap(src)

        // The analysis runs synchronously on the calling thread, and the result array may be null.
        val mImageSegmentation: SparseArray<MLImageSegmentation>? =
            mImageSegmentationAnalyzer.analyseFrame(frame)

        // Errors from stopping are printed and ignored, so they cannot discard a result that has
        // already been produced.
        try {
            mImageSegmentationAnalyzer.stop();
        } catch (e: Exception) {
            e.printStackTrace();
        }

        // SparseArray.get(0) yields null when there is no entry at key 0, and that case returns a
        // failure holding the array's text form.
        val seg = mImageSegmentation?.get(0)?.foreground

        return if (seg != null) {
            Rest.success(seg)
        } else {
            Rest.fail(msg = "请求失败", detail = "分割结果:$mImageSegmentation")
        }
    }

    override fun segmentStream(src: InputStream): Rest<Bitmap> {
        // The whole stream is decoded into a Bitmap before segmentation; undecodable bytes fail.
        val bitmap = BitmapFactory.decodeStream(src) ?: return Rest.fail(msg = "图像分割失败", detail = "图片解码失败")
        return segmentBitmap(bitmap)
    }

    override fun isAvailable(): Boolean = true

    override val type: SegmentType
        get() = SegmentType.HUA_WEI
}
