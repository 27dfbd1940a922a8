/*
 * Binds one purchasable package into an item row, showing its name, whole-number current and
 * struck-through original prices, a per-unit price worked out from its first right, and a selected
 * look for the row at selectedPosition.
 */
package com.evrato.camera.ui.activity

import android.graphics.Paint
import com.brivaza.base.ui.adapter.VBBinder
import com.evrato.camera.model.resp.GoodsBean
import com.evrato.tianya.camera.databinding.ItemPackageBinding
import unnamed.BindingViewHolder

class PackageBinder :
    VBBinder<GoodsBean, ItemPackageBinding>() {
    /**
     * -1 means no row is selected; after changing it the adapter must rebind the rows, since the
     * selected state is only applied in convert.
     */
    var selectedPosition = -1

    override fun convert(holder: BindingViewHolder<GoodsBean, ItemPackageBinding>, data: GoodsBean, position: Int) {
        with(holder.itemBinding) {
            tvPackageName.text = data.title
            // toInt truncates rather than rounds, so a price of 29.9 shows as "29".
            tvPackagePrice.text = data.reducedPrice.toInt().toString()
            tvPackagePriceOriginal.text = data.retailPrice.toInt().toString()
            // Only the first right counts; a null or empty rights list leaves the per-unit text
            // empty.
            tvPackageDaily.text = data.rights?.takeIf { it.isNotEmpty() }?.let {
                val rights = it.elementAt(0)
                if (rights.type == 1) {
                    // A value of -1 skips the division and shows the fixed text; otherwise, e.g.
                    // reducedPrice 30 over value 30, gives "1.00".
                    if (rights.value == -1) {
                        "0.01"
                    } else {
                        String.format("%.2f", data.reducedPrice / rights.value)
                    }
                } else if (rights.type == 2) {
                    // Type 2 divides the same way as type 1; any other type shows an empty string.
                    String.format("%.2f", data.reducedPrice / rights.value)
                } else {
                    ""
                }
            } ?: ""
            tvPackagePriceOriginal.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // Every view in the row compares the same position, so the whole row switches its
            // selected state together.
            root.isSelected = position == selectedPosition
            clCard.isSelected = position == selectedPosition
            tvPackageName.isSelected = position == selectedPosition//设置选中
            tvPackagePrice.isSelected = position == selectedPosition//设置选中
            tvPackagePriceOriginal.isSelected = position == selectedPosition//设置选中
            tvPackageDaily.isSelected = position == selectedPosition
        }
    }
}
