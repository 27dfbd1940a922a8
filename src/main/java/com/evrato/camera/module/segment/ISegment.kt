/*
 * Defines the contract every segmentation engine meets. Implementations supply the blocking Bitmap
 * and stream methods. The default suspend overloads run those methods on Dispatchers.IO.
 * SegmentEngine uses isAvailable and type to choose an engine and report which one ran.
 */
package com.evrato.camera.module.segment

import android.graphics.Bitmap
import com.brivaza.base.bean.Rest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStream

interface ISegment {

    /**
     * 对图片进行抠图 (耗时操作，已不应该在主线程调用)
     */
    fun segmentBitmap(src: Bitmap): Rest<Bitmap>

    /**
     * 对图片进行抠图 (耗时操作，已经在 [Dispatchers.IO] 线程执行)
     */
    suspend fun segmentAsync(src: Bitmap): Rest<Bitmap> = withContext(Dispatchers.IO) {
        // The overload is chosen by argument type, so a Bitmap runs segmentBitmap and an
        // InputStream runs segmentStream.
        segmentBitmap(src)
    }

    /**
     * 对[InputStream]进行抠图（耗时操作）
     */
    fun segmentStream(src: InputStream): Rest<Bitmap>

    /**
     * 对[InputStream]进行抠图 (耗时操作，已经在 [Dispatchers.IO] 线程执行)
     */
    suspend fun segmentAsync(src: InputStream): Rest<Bitmap> = withContext(Dispatchers.IO) {
        segmentStream(src)
    }

    /**
     * 该功能是否可用
     */
    fun isAvailable(): Boolean

    /** 获取类型 */
    val type: SegmentType
}
