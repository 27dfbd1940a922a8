/*
 * Generic delegate that inflates a ViewBinding and wraps it in an anonymous BindingViewHolder.
 * That holder's bind and bindWithPayloads forward straight to this binder's convert and
 * convertWithPayloads. Subclasses name the binding as the second type argument and implement
 * convert. Payload updates do nothing unless convertWithPayloads is overridden.
 */
package com.brivaza.base.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import unnamed.AdapterDelegate
import unnamed.BindingViewHolder
import unnamed.DataSource
import unnamed.ViewBindingInflater
import unnamed.ViewHolder
import unnamed.inflateBinding

abstract class VBBinder<DataType, VB : ViewBinding>() : AdapterDelegate<DataType>,
    ViewBindingInflater<VB> {

    /**
     * Inflates VB, this binder's second type argument.
     */
    override fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): VB =
        inflateBinding(this, 1, inflater, parent, attach)

    /**
     * Only type 0 is reported, so one binder covers the whole list.
     */
    override fun getViewType(dataSource: DataSource<DataType>, position: Int) = 0

    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(
        dataSource: DataSource<DataType>,
        group: ViewGroup,
        viewType: Int
    ): ViewHolder<DataType> {
        val inflater = LayoutInflater.from(group.context)
        // attach is false: the parent only supplies layout parameters, and the view is not added
        // to it here.
        val binding = inflate(
            inflater,
            group,
            false
        )

        return object : BindingViewHolder<DataType, VB>(binding) {
            override fun bind(
                dataSource: DataSource<DataType>,
                item: DataType,
                position: Int
            ) {
                this@VBBinder.convert(this, item, position)
            }

            override fun bindWithPayloads(
                dataSource: DataSource<DataType>,
                item: DataType,
                position: Int,
                payloads: MutableList<Any>
            ) {
                this@VBBinder.convertWithPayloads(this, item, position, payloads)
            }
        }
    }

    /**
     * Called on every full bind; the holder was built from the binding inflated in
     * createViewHolder.
     */
    abstract fun convert(holder: BindingViewHolder<DataType, VB>, item: DataType, position: Int)

    open fun convertWithPayloads(
        holder: BindingViewHolder<DataType, VB>,
        item: DataType,
        position: Int,
        payloads: MutableList<Any>
    ) {
    }
}
