/*
 * Base delegate for lists of SelectItem. It reports a single view type and inflates the subclass's
 * ViewBinding. It then hands that binding, together with this binder, to a SelectViewHolder.
 * Subclasses implement inflate and convert, the hook that fills one binding for an item given the
 * SelectedAdapter.
 */
package com.brivaza.base.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import unnamed.AdapterDelegate
import unnamed.DataSource
import unnamed.SelectItem
import unnamed.SelectViewHolder
import unnamed.ViewBindingInflater
import unnamed.ViewHolder

/**
 *holder需要为SelectViewHolder
 */
abstract class SelectBinder<T, V: ViewBinding> : AdapterDelegate<SelectItem<T>>, ViewBindingInflater<V>{

    /**
     * Every position yields type 0, so one delegate serves the whole list.
     */
    override fun getViewType(dataSource: DataSource<SelectItem<T>>, position: Int) = 0

    override fun createViewHolder(
        dataSource: DataSource<SelectItem<T>>,
        group: ViewGroup,
        viewType: Int
    ): ViewHolder<SelectItem<T>> {
        val inflater = LayoutInflater.from(group.context)
        val binding = inflate(
            inflater,
            group,
            false
        )
        return SelectViewHolder(binding, this)
    }

    /**
     * @param adapter 既是DataSource,也是SelectAdapter<T>
     */
    abstract fun convert(adapter: SelectedAdapter<T>, binding: V, item: SelectItem<T>, position: Int)
}
