/*
 * Detects runs of double, triple and longer taps from raw touch events.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Counts taps that follow each other within [INTERVAL] ms and passes the count to [onClicks];
 * when it returns false the count starts again. Touches are not consumed.
 */
class MultiClickTouchListener(private val onClicks: (View, Int) -> Boolean) : View.OnTouchListener {
    private var count = 0
    private var lastTap = 0L

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val now = event.eventTime
            // Uses event time, not the clock: taps at 0, 300 and 700 ms count 1, 2 and 3, and a
            // tap at 1300 ms starts again at 1.
            count = if (now - lastTap <= INTERVAL) count + 1 else 1
            lastTap = now
            if (!onClicks(v, count)) count = 0
        }
        // Returning false lets the view's normal click handling still run.
        return false
    }

    companion object {
        const val INTERVAL = 500L
    }
}
