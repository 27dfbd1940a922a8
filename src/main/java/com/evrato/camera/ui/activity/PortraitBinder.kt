/*
 * Binds a portrait choice into a grid or list item: the cover image with 5-pixel rounded corners,
 * its name, and a border shown only on the row at selectedPosition. A full bind draws everything,
 * while a payload bind only refreshes the border, so changing the selection doesn't reload images.
 */
package com.evrato.camera.ui.activity

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.brivaza.base.ui.adapter.VBBinder
import com.evrato.camera.model.PortraitModel
import com.evrato.tianya.camera.databinding.ItemPortraitBinding
import unnamed.BindingViewHolder
import unnamed.ImageLoader
import unnamed.ImageOptions

class PortraitBinder :
    VBBinder<PortraitModel, ItemPortraitBinding>() {
    /**
     * NO_POSITION means no portrait shows the border.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION

    override fun convert(holder: BindingViewHolder<PortraitModel, ItemPortraitBinding>, data: PortraitModel, position: Int) {
        with(holder.itemBinding) {
            ImageLoader.with(imgItemPortrait)
                .load(data.cover)
                .מ(imgItemPortrait.drawable)
                .י()
                .ב(ImageOptions.transformOf(RoundedCorners(5)))
                .into(imgItemPortrait)
            tvItemPortrait.text = data.name
            // Only the row whose position equals selectedPosition shows the border.
            imgPortraitBorder.isVisible = position == selectedPosition
        }
    }

    /**
     * The payload contents are ignored; any partial update only toggles the border visibility.
     */
    override fun convertWithPayloads(
        holder: BindingViewHolder<PortraitModel, ItemPortraitBinding>,
        data: PortraitModel,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        with(holder.itemBinding) {
            imgPortraitBorder.isVisible = position == selectedPosition
        }
    }
}
