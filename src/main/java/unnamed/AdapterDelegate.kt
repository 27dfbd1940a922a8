/*
 * Contract for an adapter delegate that picks a view type and builds matching view holders.
 */
package unnamed

import android.view.ViewGroup

interface AdapterDelegate<D> {
    fun getViewType(dataSource: DataSource<D>, position: Int): Int

    fun createViewHolder(dataSource: DataSource<D>, parent: ViewGroup, viewType: Int): ViewHolder<D>
}
