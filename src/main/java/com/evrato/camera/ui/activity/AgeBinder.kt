/*
 * Binds each AgeType row. A full bind sets the description text and the icon and marks the border
 * selected when the row position equals selectedPosition, which AgeActivity updates on each tap. A
 * payload bind refreshes only that border state.
 */
package com.evrato.camera.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.brivaza.base.ui.adapter.VBBinder
import com.evrato.camera.ui.vms.AgeType
import com.evrato.tianya.camera.databinding.ItemAgeBinding
import unnamed.BindingViewHolder
import unnamed.ImageLoader
import unnamed.ImageSource
import unnamed.ImageTransformation
import unnamed.LoadOptions

class AgeBinder: VBBinder<AgeType, ItemAgeBinding>() {
    /**
     * NO_POSITION matches no position, so nothing is highlighted until a selection is set.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION

    override fun convert(holder: BindingViewHolder<AgeType, ItemAgeBinding>, data: AgeType, position: Int) {
        holder.itemBinding.run {
            tvType.text = data.desc
            rlBorder.isSelected = position == selectedPosition
            ImageLoader.with(imgType).load(ImageSource.of(data.icon))
                .ב(LoadOptions().transform(ImageTransformation(5, true), true)).into(imgType)
        }
    }

    /**
     * This skips the text and the image load, so a selection change redraws just the border flag
     * of each notified row.
     */
    override fun convertWithPayloads(holder: BindingViewHolder<AgeType, ItemAgeBinding>, data: AgeType, position: Int, payloads: MutableList<Any>) {
        holder.itemBinding.run {
            rlBorder.isSelected = position == selectedPosition
        }
    }
}
