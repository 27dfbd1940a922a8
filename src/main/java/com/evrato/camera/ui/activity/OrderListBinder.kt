package com.evrato.camera.ui.activity

import com.brivaza.base.ui.adapter.VBBinder
import com.evrato.camera.model.PayChannel
import com.evrato.camera.model.resp.Orders
import com.evrato.tianya.camera.databinding.ItemOrderListBinding
import unnamed.BindingViewHolder

class OrderListBinder : VBBinder<Orders, ItemOrderListBinding>() {

    override fun convert(holder: BindingViewHolder<Orders, ItemOrderListBinding>, data: Orders, position: Int) {
        // Items are expected to be Orders; any other type throws ClassCastException.
        val orders = data as Orders
        holder.itemBinding.run {
            tvOrderName.text = orders.goodInfo
            // A cost of 30 shows as "30元".
            tvOrderPrice.text = "${orders.costValue}元"
            tvOrderIdValue.text = orders.id.toString()
            tvOrderChannelValue.text = PayChannel.fromValue(orders.payChannel).displayName
            tvOrderStateValue.text = orders.payStatusDesc
        }
    }
}
