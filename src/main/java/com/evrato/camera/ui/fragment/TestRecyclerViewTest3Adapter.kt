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
        // The item may be null, and the safe call then falls back to view type 1.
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
        // Any view type other than 1 gets the holder that hides the checkbox.
        return if (viewType == 1) {
            object :
                BindingViewHolder<ItemDialogSelectListBinding, String>(
                    ViewBindingCreator.inflateVB<ItemDialogSelectListBinding>(LayoutInflater.from(parent.context), parent, false)
                ) {
                override fun bind(source: DataSource<*>, data: String, position: Int) {
                    binding.tvSelectItemTitle.text = data
                }
            }
        } else {
            object :
                BindingViewHolder<ItemDialogSelectListBinding, String>(
                    ViewBindingCreator.inflateVB<ItemDialogSelectListBinding>(LayoutInflater.from(parent.context), parent, false)
                ) {
                override fun bind(source: DataSource<*>, data: String, position: Int) {
                    binding.tvSelectItemTitle.text = data
                    // Rows whose text contains "2" show no checkbox.
                    binding.cbSelectItem.visibility = View.GONE
                }
            }
        }
    }

}
