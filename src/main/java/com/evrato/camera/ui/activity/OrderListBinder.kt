/*
 * Fills one order row with the order's name, its price with a yuan suffix, its id, the pay
 * channel's display name and its pay status description.
 */
package com.evrato.camera.ui.activity

import com.brivaza.base.ui.adapter.VBBinder
import com.evrato.camera.model.PayChannel
import com.evrato.camera.model.resp.Orders
import com.evrato.tianya.camera.databinding.ItemOrderListBinding
import unnamed.BindingViewHolder

class OrderListBinder : VBBinder<Orders, ItemOrderListBinding>() {

    override fun convert(holder: BindingViewHolder<Orders, ItemOrderListBinding>, data: Orders, position: Int) {
        holder.itemBinding.run {
            tvOrderName.text = data.goodInfo
            tvOrderPrice.text = "${data.costValue}元"
            tvOrderIdValue.text = data.id.toString()
            // The channel is stored as a raw value and is mapped to its display name here.
            tvOrderChannelValue.text = PayChannel.fromValue(data.payChannel).displayName
            tvOrderStateValue.text = data.payStatusDesc
        }
    }
}
