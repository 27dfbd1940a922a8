/*
 * A Robolectric test of how StickerView hit-tests touches on a 720 x 1000 view whose stickers sit
 * in its bank. Each ACTION_DOWN chooses a touch mode and may change the selected sticker. The test
 * turns the first sticker a quarter and checks that its frame and corner handles are found where
 * they moved to. It also checks that a newer sticker on top wins and that the delete handle
 * removes stickers. Finally it drags the rotate handle toward the centre to reach the lower scale
 * limit.
 */
package com.evrato.camera.ui.views.sticker

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StickerViewTest {
    /**
     * Without a window, the view gets its bounds only from this layout call.
     */
    private val view = StickerView(RuntimeEnvironment.getApplication(), null).apply { layout(0, 0, 720, 1000) }

    private fun touch(action: Int, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }

    /** Taps (x, y) and gives the touch mode that the finger's landing chose. */
    private fun tap(x: Float, y: Float): Int {
        touch(MotionEvent.ACTION_DOWN, x, y)
        // The mode is read before UP is sent, so it is the one the DOWN chose.
        val mode = view.touchMode
        touch(MotionEvent.ACTION_UP, x, y)
        return mode
    }

    @Test
    fun touchesFindTheTurnedStickerAndItsTurnedHandlesTopmostFirst() {
        // 600 x 300 in the middle, centre (360, 500), frame and handles 10 px outside it, turned a
        // quarter clockwise
        view.addBitmapSticker(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888))
        val turned = view.bank[0]
        // A quarter turn about (360, 500) maps a corner offset (dx, dy) to (-dy, dx). For example,
        // the top-left corner at (50, 340), offset (-310, -160), moves to (520, 190).
        turned.rotateTo(90f)

        assertEquals(0, tap(600f, 500f))  // in the unturned frame only
        assertNull(view.selectedSticker)
        // Turned, the frame spans x 200..520 and y 190..810 (300 by 600 plus 10 px), so (360, 250)
        // lies inside it and (600, 500) does not.
        assertEquals(1, tap(360f, 250f))  // in the turned frame only
        assertEquals(0, tap(50f, 340f))   // where the top-left handle was
        assertEquals(5, tap(200f, 190f))  // mirror, from the bottom-left
        assertEquals(3, tap(200f, 810f))  // rotate, from the bottom-right
        assertEquals(4, tap(520f, 810f))  // zoom, from the top-right

        view.addBitmapSticker(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888))
        // The new sticker is drawn on top, so the shared centre selects it rather than the turned
        // one.
        assertEquals(1, tap(360f, 500f))
        assertSame(view.bank[1], view.selectedSticker)
        assertEquals(2, tap(50f, 340f))   // the unturned one's delete handle
        assertEquals(listOf(turned), view.bank)
        assertEquals(2, tap(520f, 190f))  // delete, from the top-left
        assertTrue(view.bank.isEmpty())
        // Deleting the selected sticker also clears the selection.
        assertNull(view.selectedSticker)

        // the rotate handle dragged to the middle shrinks the picture to 0.15 at the least
        view.addBitmapSticker(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888))
        // For a fresh unturned sticker, the bottom-right corner plus 10 px is (670, 660), where
        // its rotate handle sits.
        touch(MotionEvent.ACTION_DOWN, 670f, 660f)
        assertEquals(3, view.touchMode)
        // The handle starts about 349 px from the centre (310 across, 160 down) and is dropped
        // about 1.4 px from it, a ratio far under 0.15, so the lower limit is what is reached.
        touch(MotionEvent.ACTION_MOVE, 361f, 501f)
        touch(MotionEvent.ACTION_UP, 361f, 501f)
        // A delta of 0 requires the scale to be exactly the limit.
        assertEquals(0.15f, view.bank[0].scale, 0f)
    }
}
