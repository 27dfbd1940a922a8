/*
 * Binds a PortraitModel to a cell in a two-column list. The card height comes from the model's
 * aspect ratio and a computed column width. The cover is loaded with Glide and rounded corners,
 * and the name is shown below it.
 */
package com.evrato.camera.ui.fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.brivaza.base.ui.adapter.VBBinder
import com.brivaza.base.utils.dpToPx
import com.evrato.camera.App
import com.evrato.camera.model.PortraitModel
import com.evrato.tianya.camera.databinding.ItemHomeTabBinding
import unnamed.BindingViewHolder

class HomeTabBinder : VBBinder<PortraitModel, ItemHomeTabBinding>() {

    companion object {
        private fun calculateItemWidth(): Int {
            val density = App.getContext().resources.displayMetrics
            // For example, on a 1080 px wide screen at density 3, 40dp is 120 px, so the width is
            // (1080 - 120) / 2 = 480.
            return (density.widthPixels - dpToPx(2 * 20)) / 2
        }
    }

    override fun convert(holder: BindingViewHolder<PortraitModel, ItemHomeTabBinding>, data: PortraitModel, position: Int) {
        holder.itemBinding.apply {
            val ratio = data.width.toFloat() / data.height.toFloat()
            val itemWidth = calculateItemWidth()
            // For example, a 300x400 model has a ratio of 0.75, so a 480 px width gives a height
            // of 640 px.
            val targetHeight = (itemWidth / ratio)
            rootCard.layoutParams.let {
                // Only the height is changed. The layout params object is mutated in place.
                it.height = targetHeight.toInt()
            }
            Glide.with(imgItemHomeTab).load(data.cover)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                .into(imgItemHomeTab)
            tvItemHomeTab.text = data.name

        }
    }

}
