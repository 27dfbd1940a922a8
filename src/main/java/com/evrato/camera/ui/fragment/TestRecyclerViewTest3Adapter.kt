/*
 * Lets one list show String rows in two styles chosen per item. getViewType picks a type for a
 * position, then createViewHolder inflates a holder for that type, and that holder's bind fills
 * the row. Both styles inflate the same binding, and the second style also hides the checkbox.
 */
package com.evrato.camera.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivaza.base.databinding.ItemDialogSelectListBinding
import unnamed.AdapterDelegate
import unnamed.BindingViewHolder
import unnamed.DataSource
import unnamed.ListHelper
import unnamed.ViewBindingCreator
import unnamed.ViewHolder

class TestRecyclerViewTest3Adapter : AdapterDelegate<String> {
    // Items containing "2" use view type 2, all others view type 1
    override fun getViewType(source: DataSource<String>, position: Int): Int {
        // A null item fails the == true check and falls through to type 1 instead of throwing.
        val item = ListHelper.get(source.items, position)
        if (item?.contains("2") == true) {
            return 2
        }
        return 1
    }

    override fun createViewHolder(
        source: DataSource<String>,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<String> {
        // Any viewType other than 1, not only 2, gets the checkbox-hiding holder.
        return if (viewType == 1) {
            object :
                BindingViewHolder<String, ItemDialogSelectListBinding>(
                    ViewBindingCreator.inflateVB<ItemDialogSelectListBinding>(LayoutInflater.from(parent.context), parent, false)
                ) {
                override fun bind(source: DataSource<String>, data: String, position: Int) {
                    itemBinding.tvSelectItemTitle.text = data
                }
            }
        } else {
            object :
                BindingViewHolder<String, ItemDialogSelectListBinding>(
                    ViewBindingCreator.inflateVB<ItemDialogSelectListBinding>(LayoutInflater.from(parent.context), parent, false)
                ) {
                override fun bind(source: DataSource<String>, data: String, position: Int) {
                    itemBinding.tvSelectItemTitle.text = data
                    // Only this style hides cbSelectItem, while type-1 rows keep the visibility
                    // they were inflated with.
                    itemBinding.cbSelectItem.visibility = View.GONE
                }
            }
        }
    }

}
