/*
 * Bridges the generic view holder to SelectBinder for selectable lists.
 */
package unnamed

import androidx.viewbinding.ViewBinding
import com.brivaza.base.ui.adapter.SelectBinder
import com.brivaza.base.ui.adapter.SelectedAdapter

/**
 * Hands each bind to the binder's convert, with the adapter as the SelectedAdapter it is.
 */
class SelectViewHolder<T, V : ViewBinding>(binding: V, private val binder: SelectBinder<T, V>) :
    BindingViewHolder<SelectItem<T>, V>(binding) {

    override fun bind(dataSource: DataSource<SelectItem<T>>, item: SelectItem<T>, position: Int) {
        // The cast works only when this holder belongs to a SelectedAdapter; any other DataSource
        // throws ClassCastException.
        binder.convert(dataSource as SelectedAdapter<T>, itemBinding, item, position)
    }
}
