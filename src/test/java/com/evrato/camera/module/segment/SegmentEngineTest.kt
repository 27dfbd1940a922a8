/*
 * Checks that SegmentEngine.findAvailableSegment hands back each SegmentType's own segment. It
 * also checks that segmentAsync reports failure with its message in two cases: a bitmap whose
 * request fails, and a stream that is not an image. The bitmap passed in is recycled even though
 * the cut failed. NATIVE graphics mode gives real bitmaps to work on.
 */
package com.evrato.camera.module.segment

import android.graphics.Bitmap
import android.graphics.Color
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SegmentEngineTest {
    @Test
    fun eachTypeIsServedByItsOwnEngineAndTheSourceIsRecycledEvenWhenTheCutFails() {
        SegmentType.values().forEach { assertSame(it.segment, SegmentEngine.findAvailableSegment(it)) }

        // A 40 x 30 white bitmap: a valid image, so the failure comes from the request, not from
        // decoding.
        val plain = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val rest = runBlocking { SegmentEngine.segmentAsync(plain, SegmentType.HUA_WEI, true) }
        assertEquals(listOf(false, "请求失败"), listOf(rest.isSuccess, rest.msg))
        assertTrue(plain.isRecycled)

        val notAPicture = runBlocking { SegmentEngine.segmentAsync("not a picture".byteInputStream(), SegmentType.HUA_WEI) }
        assertEquals(listOf(false, "图像分割失败"), listOf(notAPicture.isSuccess, notAPicture.msg))
    }
}
