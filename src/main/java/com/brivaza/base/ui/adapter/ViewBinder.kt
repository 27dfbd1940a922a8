/*
 * Delegate for plain layouts: it inflates the given layout resource for every holder and forwards
 * each bind to convert with the holder's itemView. Subclasses find and fill views themselves, and
 * the delegate always reports view type 0.
 */
package com.brivaza.base.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import unnamed.AdapterDelegate
import unnamed.DataSource
import unnamed.ViewHolder

/**
 * @param layoutId item.xml 资源id
 */
abstract class ViewBinder<DataType>(
    @LayoutRes
    private val layoutId: Int
) : AdapterDelegate<DataType> {


    override fun getViewType(dataSource: DataSource<DataType>, position: Int) = 0

    override fun createViewHolder(
        dataSource: DataSource<DataType>,
        group: ViewGroup, viewType: Int
    ): ViewHolder<DataType> {
        return object : ViewHolder<DataType>(
            LayoutInflater.from(group.context)
                .inflate(layoutId, group, false)
        ) {

            override fun bind(
                dataSource: DataSource<DataType>,
                item: DataType,
                position: Int
            ) {
                // convert receives the raw itemView, so any view lookups are repeated on each
                // bind.
                this@ViewBinder.convert(itemView, item, position)
            }
        }
    }

    abstract fun convert(view: View, item: DataType, position: Int)
}
