/*
 * Binds a `Hot` entry to a shortcut item view by loading its display icon, circle-cropped, and
 * showing its display name.
 */
package com.evrato.camera.ui.fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.brivaza.base.ui.adapter.VBBinder
import com.evrato.camera.model.resp.Hot
import com.evrato.tianya.camera.databinding.ItemHomeShortcutBinding
import unnamed.BindingViewHolder

class ShortcutBinder : VBBinder<Hot, ItemHomeShortcutBinding>() {

    override fun convert(holder: BindingViewHolder<Hot, ItemHomeShortcutBinding>, data: Hot, position: Int) {
        data.let {
            holder.itemBinding.apply {
                // Glide's `into` on the same `ImageView` replaces any earlier request, so a
                // recycled holder does not show the previous item's icon.
                with(Glide.with(imgItemHomeShortcut).load(it.displayIcon)) {
                    apply(RequestOptions.circleCropTransform()).into(imgItemHomeShortcut)
                }
                tvItemHomeShortcut.text = it.displayName
            }
        }
    }
}
