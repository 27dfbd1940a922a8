/*
 * Drives the order list and order detail screens under Robolectric against the backend that
 * AgreedAppTest supplies as server. The test signs in and buys twelve orders through NetRepo so
 * the backend holds them. It then checks the first page of ten, a load-more that brings the other
 * two, a refresh back to one page, and the detail screen that a row opens. Waits go through
 * idleUntil, with the main looper's clock moved on so the pull layout's animations can finish.
 */
package com.evrato.camera.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrato.camera.AgreedAppTest
import com.evrato.camera.idleUntil
import com.evrato.camera.repo.net.NetRepo
import com.evrato.camera.signInBySms
import com.evrato.tianya.camera.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrdersTest : AgreedAppTest() {
    /** Waits, with the clock moving for the pull layout's animations, until [rows] shows [count] orders and the pull is over. */
    private fun shows(rows: RecyclerView, pull: SmartRefreshLayout, count: Int) = idleUntil {
        // Each poll moves the clock 200 ms so the pull layout's timed animations can end between
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        rows.adapter!!.itemCount == count && pull.state == RefreshState.None
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun listsTheOrdersPageByPageAndARowOpensItsDetail() {
        signInBySms(server)
        // The index parity alternates the second argument across the twelve purchases.
        runBlocking { repeat(12) { NetRepo.get().buyVip(1, it % 2 == 0) } }
        // Reversed so that orders[0] is the latest purchase, which the list must show on top.
        val orders = server.shop.orders.values.reversed()

        val list = start(OrderListActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.rv_order_list)!!
        val pull = list.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
        // Ten rows at first, so 12 orders come as pages of 10 and 2.
        shows(rows, pull, 10)
        val first = rows.getChildAt(0)
        assertEquals("月度会员", first.text(R.id.tv_order_name))
        assertEquals("30.0元", first.text(R.id.tv_order_price))
        assertEquals(orders[0].id.toString(), first.text(R.id.tv_order_id_value))
        assertEquals("微信", first.text(R.id.tv_order_channel_value))
        assertEquals("待支付", first.text(R.id.tv_order_state_value))

        pull.autoLoadMore()
        shows(rows, pull, 12)
        // With all 12 shown, autoLoadMore returning false means no further load is started.
        assertFalse(pull.autoLoadMore())
        pull.autoRefresh()
        // A refresh goes back to the first page only, so the count drops from 12 to 10.
        shows(rows, pull, 10)

        first.performClick()
        var next: Intent? = null
        // nextStartedActivity hands each intent out once, so it is kept in next and given to the
        // detail screen unchanged.
        idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        val detail = start(OrderDetailActivity::class.java, next)
        idleUntil { detail.text(R.id.tv_id) == orders[0].id.toString() }
        // The detail shows the state as a number: 0 here, and 1 after markOrderPaid below.
        assertEquals(listOf(orders[0].orderTime, "月度会员", "30.0", "0", "微信"),
            listOf(R.id.tv_datetime, R.id.tv_package, R.id.tv_price, R.id.tv_state, R.id.tv_channel).map { detail.text(it) })

        // The payment made on the server shows only after the detail's refresh button reloads the
        // order.
        server.markOrderPaid(orders[0].id)
        detail.findViewById<View>(R.id.tv_refresh)!!.performClick()
        idleUntil { detail.text(R.id.tv_state) == "1" }
    }
}
