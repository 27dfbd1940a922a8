/*
 * Fills one item row from a VipRight, setting its icon resource on the image view and its title on
 * the text view.
 */
package com.evrato.camera.ui.activity

import com.brivaza.base.ui.adapter.VBBinder
import com.evrato.camera.model.VipRight
import com.evrato.tianya.camera.databinding.ItemRightBinding
import unnamed.BindingViewHolder

class RightBinder : VBBinder<VipRight, ItemRightBinding>() {

    override fun convert(holder: BindingViewHolder<VipRight, ItemRightBinding>, data: VipRight, position: Int) {
        val right = holder.itemBinding
        right.imgItemRight.setImageResource(data.icon)
        right.tvItemRight.text = data.title
    }
}
