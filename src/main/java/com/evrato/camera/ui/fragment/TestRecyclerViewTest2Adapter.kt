package com.evrato.camera.ui.fragment

import com.brivaza.base.databinding.ItemDialogSelectListBinding
import com.brivaza.base.ui.adapter.VBBinder
import unnamed.BindingViewHolder

class TestRecyclerViewTest2Adapter : VBBinder<ItemDialogSelectListBinding, String>() {

    /**
     * Same item as the layout-id adapter, but filled through the generated view binding instead of
     * findViewById.
     */
    override fun convert(holder: BindingViewHolder<ItemDialogSelectListBinding, String>, data: String, position: Int) {
        holder.binding.tvSelectItemTitle.text = data
    }

}
