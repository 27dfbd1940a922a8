/*
 * Each child, the last one too, gets the same gap on one side, since no position is checked; any
 * orientation other than HORIZONTAL counts as vertical.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [space] px after each item along [orientation] (RecyclerView.HORIZONTAL = 0: to its right,
 * RecyclerView.VERTICAL = 1: below it).
 */
class SpaceItemDecoration(private val space: Int, private val orientation: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == RecyclerView.HORIZONTAL) outRect.right = space else outRect.bottom = space
    }
}
