/*
 * Reserves space after each row in getItemOffsets and fills that space with a rectangle in onDraw,
 * which paints beneath the rows, using one Paint created with the given colour.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

/**
 * A [thickness] px line of [color] after each row, inset [padding] px at both ends; [orientation]
 * is the list's (RecyclerView.VERTICAL = 1).
 */
class DividerDecoration(private val orientation: Int, color: Int, private val padding: Int, private val thickness: Float) :
    RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The reserved space is the thickness rounded up, so 1.5 px reserves 2 px and the line
        // never runs into the next row.
        if (orientation == RecyclerView.VERTICAL) outRect.bottom = ceil(thickness).toInt()
        else outRect.right = ceil(thickness).toInt()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only attached children are visited, so lines are drawn for the rows on screen only.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (orientation == RecyclerView.VERTICAL) {
                val top = child.bottom.toFloat()
                // The line spans the list's width minus the list's own padding and the inset on
                // each side, starting at the row's bottom edge.
                c.drawRect((parent.paddingLeft + padding).toFloat(), top, (parent.width - parent.paddingRight - padding).toFloat(), top + thickness, paint)
            } else {
                val left = child.right.toFloat()
                c.drawRect(left, (parent.paddingTop + padding).toFloat(), left + thickness, (parent.height - parent.paddingBottom - padding).toFloat(), paint)
            }
        }
    }
}
