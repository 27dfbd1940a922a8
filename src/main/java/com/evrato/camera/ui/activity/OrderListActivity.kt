/*
 * Shows a paged list of orders and opens the detail screen for a tapped order. The refresh layout
 * drives the order view model: pull-to-refresh calls refresh, load-more fetches the next page, and
 * autoRefresh starts the first load. Each orderList result first ends whichever refresh or
 * load-more animation is running, then updates the adapter according to the view model's current
 * page. hasMore switches load-more on or off.
 */
package com.evrato.camera.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.dpToPx
import com.brivaza.base.utils.showWarningToast
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.evrato.camera.model.resp.Orders
import com.evrato.camera.ui.vms.OrderVm
import com.evrato.tianya.camera.databinding.ActivityOrderListBinding
import unnamed.DataSource
import unnamed.SpaceItemDecoration
import unnamed.PageStyle

class OrderListActivity : VBActivity<ActivityOrderListBinding>() {
    val orderVm: OrderVm by viewModels()
    val orderListAdapter: DataSource<Orders> by lazy {
        DataSource(OrderListBinder()).apply {

            // Tapping a row passes that order's id to the detail screen.
            onItemClick = { holder, position, data -> OrderDetailActivity.startActivity(
                this@OrderListActivity, data.id) }
        }
    }

    override fun getPageStyle(): PageStyle = PageStyle.DEFAULT

    override fun initViews(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle("订单列表")

        binding.rvOrderList.run {
            layoutManager = LinearLayoutManager(baseContext)
            adapter = orderListAdapter
            addItemDecoration(SpaceItemDecoration(10.dpToPx(), RecyclerView.VERTICAL))
        }


        binding.refreshLayout.run {
            setOnRefreshListener { orderVm.refresh() }
            setOnLoadMoreListener { orderVm.fetchOrders() }
            autoRefresh()
        }



        orderVm.orderList.observe(this) {
            binding.refreshLayout.run {
                // The running animation is stopped before the success check, so a failed result
                // also ends it.
                if (state == RefreshState.Refreshing) finishRefresh()
                if (state == RefreshState.Loading) finishLoadMore()
            }
            if (it.isSuccess) {
                val value = it.value!!
                // the first page replaces the list, later pages are appended
                if (orderVm.page.current == 1) {
                    orderListAdapter.setData(value)
                } else {
                    orderListAdapter.addAll(value)
                }
            } else {
                // Falls back to a fixed message when the result's message is blank.
                showWarningToast(if (it.msg.isBlank()) "订单获取异常" else it.msg)
            }
        }

        // When no more pages remain, load-more is disabled, so no further fetches are triggered.
        orderVm.hasMore.observe(this) {
            binding.refreshLayout.run {
                setEnableLoadMore(it)
            }
        }
    }

    companion object {
        const val PAGE_START = 0
    }
}
