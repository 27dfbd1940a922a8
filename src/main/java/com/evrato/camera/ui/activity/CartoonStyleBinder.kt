/*
 * Binds a CartoonStyle to a list item: its asset image with an ImageTransformation, its name, and
 * a selected border. The border is shown when the item's position equals selectedPosition, which
 * the owning activity writes.
 */
package com.evrato.camera.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.brivaza.base.ui.adapter.VBBinder
import com.evrato.tianya.camera.databinding.ItemCartoonStyleBinding
import unnamed.AssetUtils
import unnamed.BindingViewHolder
import unnamed.CartoonStyle
import unnamed.ImageLoader
import unnamed.LoadOptions
import unnamed.ImageTransformation

class CartoonStyleBinder: VBBinder<CartoonStyle, ItemCartoonStyleBinding>() {

    /**
     * NO_POSITION (-1) matches no adapter position, so no border is selected until this is set.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION

    override fun convert(holder: BindingViewHolder<CartoonStyle, ItemCartoonStyleBinding>, data: CartoonStyle, position: Int) {
        holder.itemBinding.apply {
            ImageLoader.with(imgStyle)
                .load(
                    AssetUtils.toAssetUri(data.image)
                )
                .apply(
                    LoadOptions()
                        .transform(ImageTransformation(5, true), true)
                )
                .into(imgStyle)

            tvStyle.text = data.name
            rlStyleBorder.isSelected = selectedPosition == position
        }
    }

    /**
     * Ignores the payload contents and only re-evaluates the border, leaving the image and name as
     * last bound. A selection change therefore reloads no images.
     */
    override fun convertWithPayloads(
        holder: BindingViewHolder<CartoonStyle, ItemCartoonStyleBinding>,
        data: CartoonStyle,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.itemBinding.apply {
            rlStyleBorder.isSelected = selectedPosition == position
        }
    }
}
