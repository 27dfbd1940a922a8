package com.evrato.camera.ui.activity

import com.brivaza.base.ui.adapter.VBBinder
import com.evrato.camera.model.VipRight
import com.evrato.tianya.camera.databinding.ItemRightBinding
import unnamed.BindingViewHolder

class RightBinder : VBBinder<VipRight, ItemRightBinding>() {

    override fun convert(holder: BindingViewHolder<VipRight, ItemRightBinding>, data: VipRight, position: Int) {
        // Every item sent to this binder must be a VipRight. Any other type throws
        // ClassCastException here.
        data as VipRight
        val right = holder.itemBinding as ItemRightBinding
        right.imgItemRight.setImageResource(data.icon)
        right.tvItemRight.text = data.title
    }
}
