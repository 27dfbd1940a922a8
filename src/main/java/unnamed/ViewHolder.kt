/*
 * Base for adapter rows that bind an item along with its DataSource and position; payload updates
 * fall back to a full bind unless a subclass overrides bindWithPayloads.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row that binds one item of its [DataSource].
 */
abstract class ViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(dataSource: DataSource<T>, item: T, position: Int)

    /**
     * Called instead of [bind] when the row is notified with payloads. By default it binds fully.
     */
    open fun bindWithPayloads(dataSource: DataSource<T>, item: T, position: Int, payloads: MutableList<Any>) {
        bind(dataSource, item, position)
    }
}
