/*
 * Shows one order's details, looked up through the order view model by an id passed in the
 * launching intent. startActivity stores the id under "key_id", and initViews reads it back with
 * -1 as the missing marker. initViews then wires the confirm and refresh buttons, initialises the
 * view model, requests the order and renders each successful result into the text fields. A failed
 * result only shows a warning and leaves the earlier values in place.
 */
package com.evrato.camera.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.showWarningToast
import com.evrato.camera.model.PayChannel
import com.evrato.camera.ui.vms.OrderVm
import com.evrato.tianya.camera.databinding.ActivityOrderDetailBinding
import unnamed.PageStyle

class OrderDetailActivity : VBActivity<ActivityOrderDetailBinding>() {


    val orderVm: OrderVm by viewModels()

    override fun getPageStyle(): PageStyle = PageStyle.DEFAULT

    override fun initViews(savedInstanceState: Bundle?) {
        //订单编号
        val orderId = intent.getLongExtra("key_id", -1)
        // A missing extra yields -1, so the screen warns and closes before any request is made or
        // any observer is attached.
        if (orderId == -1L) {
            showWarningToast("订单异常")
            finish()
            return
        }

        binding.certain.setOnClickListener { finish() }

        // Refresh repeats the same lookup, and each result arrives through the observer below.
        binding.refresh.setOnClickListener { orderVm.getOrder(orderId) }



        orderVm.init(this)
        //通过id,查询订单详情
        orderVm.getOrder(orderId)
        orderVm.order.observe(this) {
            if (it.isSuccess) {
                // The value is dereferenced only inside the success branch.
                it.value!!.let { orders ->
                    binding.id.text = orders.id.toString()
                    binding.partId.text = orders.openOrderId.toString()
                    binding.datetime.text = orders.orderTime.toString()
                    binding.packageName.text = orders.goodInfo.toString()
                    binding.price.text = orders.costValue.toString()
                    binding.state.text = orders.status.toString()
                    // The pay channel is stored as a raw value and mapped to a readable name here.
                    binding.channel.text = (PayChannel.fromValue(orders.payChannel).displayName)
                }
            } else showWarningToast("订单信息异常,点击刷新试试吧！")
        }
    }

    companion object {

        fun startActivity(context: Context, id: Long) {
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("key_id", id)
            context.startActivity(intent)
        }
    }
}
