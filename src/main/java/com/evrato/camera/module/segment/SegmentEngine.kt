/*
 * Picks a segmentation engine for a requested type and runs it asynchronously. The requested type
 * is tried first, then the others in enum declaration order. The Bitmap overload can recycle its
 * source. The stream overload closes its stream.
 */
package com.evrato.camera.module.segment

import android.graphics.Bitmap
import com.brivaza.base.bean.Rest
import java.io.InputStream
import unnamed.BitmapUtils
import unnamed.Logger
import unnamed.Closer

object SegmentEngine {

    val logger = Logger.create("SegmentEngine", false)

    fun findAvailableSegment(type: SegmentType): ISegment? {
        // The requested engine wins whenever it reports itself available.
        if (type.segment?.isAvailable() == true) {
            return type.segment
        }
        // The fallback follows declaration order. For example, if ALI_YUN were unavailable,
        // HUA_WEI would be tried, then ALI_YUN_PLUS.
        SegmentType.values().forEach {
            if (it != type && it.segment?.isAvailable() == true) {
                return it.segment
            }
        }
        return null
    }


    /**
     * 图像分割
     * @param bitmap 待分割图片
     * @param type 分割类型
     * @param recycleSrc 是否回收源图片
     */
    suspend fun segmentAsync(bitmap: Bitmap, type: SegmentType, recycleSrc: Boolean): Rest<Bitmap> {
        // With no engine, this returns before recycling, so the source bitmap stays intact.
        val segment = findAvailableSegment(type) ?: return Rest.fail(msg = "暂时不支持该功能")
        val rest = segment.segmentAsync(bitmap)
        // Recycling happens only after segmentation has finished with the source.
        if (recycleSrc) {
            BitmapUtils.recycle(bitmap)
        }
        logger.info("由${segment.type} 支持")
        return rest
    }

    suspend fun segmentAsync(stream: InputStream, type: SegmentType): Rest<Bitmap> {
        // With no engine, the stream is closed before the exception is thrown; the Bitmap overload
        // returns a failed Rest instead.
        val s = findAvailableSegment(type) ?: throw NullPointerException().also { Closer.close(stream) }
        // The stream is closed after the call, whatever the result, and also when the call throws.
        val rest = try { s.segmentAsync(stream) } finally { Closer.close(stream) }
        logger.info("由${s.type} 支持")
        return rest
    }
}
