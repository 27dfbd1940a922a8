/*
 * Adapter that keeps its own item list and leaves view types, holder creation and binding to the
 * binder, passing itself along; row taps go to onItemClick together with the tapped item.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over [items]; the binder gives each row its view type and holder.
 */
open class DataSource<T>(val binder: AdapterDelegate<T>) : RecyclerView.Adapter<ViewHolder<T>>() {

    val items = mutableListOf<T>()

    /**
     * Called with the holder, its position and its item when a row is tapped.
     */
    var onItemClick: ((ViewHolder<T>, Int, T) -> Unit)? = null

    /**
     * Replaces all items.
     */
    @SuppressLint("NotifyDataSetChanged")
    open fun setData(data: Collection<T>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun addAll(data: Collection<T>) {
        // The old size is the first new position: 5 items plus 3 more notifies positions 5 to 7.
        val start = items.size
        items.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }

    /**
     * Returns null rather than throwing when the position is outside the list.
     */
    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = binder.getViewType(this, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T> =
        binder.createViewHolder(this, parent, viewType).also { holder ->
            holder.itemView.setOnClickListener {
                // Read when the tap happens, so moves since binding are taken into account; it is
                // NO_POSITION while the row is being removed, and the tap is then dropped.
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClick?.invoke(holder, position, items[position])
            }
        }

    override fun onBindViewHolder(holder: ViewHolder<T>, position: Int) {
        holder.bind(this, items[position], position)
    }

    override fun onBindViewHolder(holder: ViewHolder<T>, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind.
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
        else holder.bindWithPayloads(this, items[position], position, payloads)
    }
}
