/*
 * Handles a tap on one row of a SelectedAdapter: it updates the selection flags, redraws the whole
 * list, then reports the tap.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import com.brivaza.base.ui.adapter.SelectedAdapter

/**
 * In edit mode a tap selects this row alone (SINGLE) or toggles it (MULTIPLE); the adapter's
 * select listener then gets the position and the item.
 */
class ItemClickListener<T>(
    private val adapter: SelectedAdapter<T>,
    private val holder: ViewHolder<SelectItem<T>>,
    private val position: Int
) : View.OnClickListener {

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View) {
        val item = adapter.getItem(position)
        if (adapter.editMode) {
            when (adapter.mode) {
                // Example: with three rows and position 1, the flags become false, true, false;
                // tapping a row that is already selected keeps it selected.
                SelectedAdapter.MODE.SINGLE -> adapter.items.forEachIndexed { i, it -> it.isSelected = i == position }
                SelectedAdapter.MODE.MULTIPLE -> item?.let { it.isSelected = !it.isSelected }
                SelectedAdapter.MODE.NONE -> Unit
            }
            adapter.notifyDataSetChanged()
        }
        // Called on every tap, whether or not edit mode is on, and the item may be null.
        adapter.selectListener?.invoke(position, item)
    }
}
