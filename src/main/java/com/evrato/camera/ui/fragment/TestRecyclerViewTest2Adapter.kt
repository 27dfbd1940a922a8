/*
 * Binds each String item through the generated ItemDialogSelectListBinding and sets its title
 * text, so no findViewById lookup is needed.
 */
package com.evrato.camera.ui.fragment

import com.brivaza.base.databinding.ItemDialogSelectListBinding
import com.brivaza.base.ui.adapter.VBBinder
import unnamed.BindingViewHolder

class TestRecyclerViewTest2Adapter : VBBinder<String, ItemDialogSelectListBinding>() {

    override fun convert(holder: BindingViewHolder<String, ItemDialogSelectListBinding>, data: String, position: Int) {
        holder.itemBinding.tvSelectItemTitle.text = data
    }

}
