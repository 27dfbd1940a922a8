/*
 * Binds one FilterEntity row: a rounded preview loaded from a path built from the entity's id, its
 * name, and a border shown only when the entity is selected. A full bind sets all three, while a
 * payload bind touches just the border, matching the selection-only change made on clicks.
 */
package com.evrato.camera.ui.activity

import androidx.core.view.isVisible
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.brivaza.base.ui.adapter.VBBinder
import com.evrato.tianya.camera.databinding.ItemFilterBinding
import unnamed.BindingViewHolder
import unnamed.FilterEntity
import unnamed.ImageLoader
import unnamed.ImagePaths
import unnamed.Transformations

class FilterBinder : VBBinder<FilterEntity, ItemFilterBinding>() {

    override fun convert(holder: BindingViewHolder<FilterEntity, ItemFilterBinding>, data: FilterEntity, position: Int) {
        val vb = holder.itemBinding
        ImageLoader.fromView(vb.imgItemFilter)
                .load(ImagePaths.of("filters/filter_${data.id}.png"))
                .apply(Transformations.of(RoundedCorners(5)))
                .into(vb.imgItemFilter)
        vb.tvItemFilter.text = data.name
        vb.imgFilterBorder.isVisible = data.selected
    }

    /**
     * The payload contents and position are ignored; only data.selected is read.
     */
    override fun convertWithPayloads(holder: BindingViewHolder<FilterEntity, ItemFilterBinding>, data: FilterEntity, position: Int, payloads: MutableList<Any>) {
        val vb = holder.itemBinding
        vb.imgFilterBorder.isVisible = data.selected
    }


}
