/*
 * Binds one saved record into a row: its image from the stored address with a placeholder and
 * 5-pixel rounded corners, plus its date-time and type text.
 */
package com.evrato.camera.ui.activity

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.brivaza.base.ui.adapter.VBBinder
import com.luck.picture.lib.R
import com.evrato.camera.db.Record
import com.evrato.tianya.camera.databinding.ItemRecordBinding
import unnamed.BindingViewHolder
import unnamed.ImageLoader
import unnamed.ImageOptions

class RecordBinder :
    VBBinder<Record, ItemRecordBinding>() {
    override fun convert(holder: BindingViewHolder<Record, ItemRecordBinding>, data: Record, position: Int) {
        with(holder.itemBinding) {
                // The address may be a file path or a content URI, the same forms RecordActivity
                // accepts.
                ImageLoader.with(holder.itemView)
                .load(data.address)
                .ם(R.drawable.ps_image_placeholder)
                .ב(ImageOptions.transformOf(RoundedCorners(5)))
                .into(imgItemRecord)
            // Both texts are shown exactly as stored on the record, with no formatting.
            tvItemRecordTime.text = data.datetime
            tvItemRecordType.text = data.typeIntro
        }
    }
}
