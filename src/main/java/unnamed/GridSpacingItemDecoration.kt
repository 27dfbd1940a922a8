/*
 * Sets each grid cell's offsets from its adapter position: the column decides the left and right
 * space, and every row except the first gets top spacing.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a GridLayoutManager: [spacing] px between columns and between rows, [edge] px on the
 * grid's left and right sides.
 */
class GridSpacingItemDecoration(context: Context, private val edge: Int, private val spacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        // Assumes every item takes one span; a layout manager that is not a GridLayoutManager
        // counts as a single column.
        val column = position % spanCount
        // Each column gives up the same width: with 2 columns and 20 px, 0 | 10 and 10 | 0.
        outRect.left = column * spacing / spanCount + if (column == 0) edge else 0
        // With 3 columns and 30 px, column 0 gets 0 and 20, column 1 gets 10 and 10, and column 2
        // gets 20 and 0, so every gap between columns adds up to 30.
        outRect.right = spacing - (column + 1) * spacing / spanCount + if (column == spanCount - 1) edge else 0
        outRect.top = if (position >= spanCount) spacing else 0
    }
}
