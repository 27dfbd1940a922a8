/*
 * Robolectric tests for the VIP purchase screen, run against the server object from AgreedAppTest,
 * whose goods, shop orders and pay channel the tests read and change. The screen loads its
 * packages from the backend into one RecyclerView, selects the first, and prints the chosen price
 * on the pay button. Paying creates an order on the backend and, on the WeChat channel, starts the
 * WeChat app with a pay request. The outcome comes back through WXPayEntryActivity, which
 * answerAsWechat reproduces, and PayVm's loadState reports it. The last test walks through the
 * conditions checked before any order is made.
 */
package com.evrato.camera.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.vms.LoadState
import com.evrato.camera.AgreedAppTest
import com.evrato.camera.idleUntil
import com.evrato.camera.nextStarted
import com.evrato.camera.signInBySms
import com.evrato.camera.toast
import com.evrato.camera.ui.vms.PayVm
import com.evrato.tianya.camera.R
import com.google.gson.JsonArray
import com.evrato.tianya.camera.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VipTest : AgreedAppTest() {
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    /** The VIP screen once the backend's packages show. */
    private fun vipScreen(intent: Intent? = null): VipActivity = start(VipActivity::class.java, intent).also { vip ->
        val list = vip.findViewById<RecyclerView>(R.id.rv_package)!!
        // Rows appear only once the backend's goods have arrived and been laid out, so waiting on
        // childCount also waits for the load.
        idleUntil { list.childCount > 0 }
    }

    /** What WeChat does when the user leaves its pay page: it opens the app's WXPayEntryActivity with the outcome. */
    private fun answerAsWechat(errCode: Int, errStr: String?) {
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            token = "com.tencent.mm.openapi.token"
            bundle = Bundle().also {
                // The pay response writes its code and error string into the bundle that the entry
                // activity reads back.
                PayResp().apply { this.errCode = errCode; this.errStr = errStr }.toBundle(it)
                it.putString("wx_token_key", token)
            }
        })
        // The entry activity finishes once it has handed the result on. Idling afterwards lets the
        // VIP screen react to it.
        assertTrue(start(WXPayEntryActivity::class.java, nextStarted()).isFinishing)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsTheBackendsPackagesAndTheChosenOnesPriceAndCloses() {
        val vip = vipScreen()
        val rows = vip.findViewById<RecyclerView>(R.id.rv_package)!!.rows()
        assertEquals(listOf("年度会员", "月度会员", "永久会员"), rows.map { it.text(R.id.tv_package_name) })
        assertEquals(listOf("98", "18", "198"), rows.map { it.text(R.id.tv_package_price) })
        // The daily figures agree with the price spread over a year and a month (98 / 365 ≈ 0.27,
        // 18 / 30 = 0.60), and the permanent package shows 0.01.
        assertEquals(listOf("0.27", "0.60", "0.01"), rows.map { it.text(R.id.tv_package_daily) })
        // On opening, only the first row is selected.
        assertEquals(listOf(true, false, false), rows.map { it.isSelected })
        // The pay label shows the chosen price as a decimal, hence 98.0 rather than 98.
        assertEquals("98.0元立即开通", vip.text(R.id.tv_vip_pay))
        assertEquals(6, vip.findViewById<RecyclerView>(R.id.rv_rights)!!.adapter!!.itemCount)

        rows[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true, false), vip.findViewById<RecyclerView>(R.id.rv_package)!!.rows().map { it.isSelected })
        assertEquals("18.0元立即开通", vip.text(R.id.tv_vip_pay))

        assertEquals("关闭", vip.text(R.id.tv_vip_skip))
        vip.findViewById<View>(R.id.tv_vip_skip)!!.performClick()
        assertTrue(vip.isFinishing)
        // Opened with key_splash set, the same button is labelled for skipping instead of closing.
        assertEquals("跳过", vipScreen(Intent(app, VipActivity::class.java).putExtra("key_splash", true)).text(R.id.tv_vip_skip))
    }

    @Test
    fun wechatPayLeavesTheOrderUnpaidUntilPaidThenShowsItPaid() {
        signInBySms(server)
        installWechat()
        val vip = vipScreen()
        // A no-op observer bound to the screen keeps the LiveData active for the reads of its
        // value below.
        val loadState = ViewModelProvider(vip)[PayVm::class.java].loadState.apply { observe(vip) {} }
        vip.findViewById<View>(R.id.tv_vip_pay)!!.performClick()
        val toWechat = nextStarted()
        assertEquals("com.tencent.mm", toWechat.component!!.packageName)
        val order = server.shop.orders.values.single()
        // The prepay id the server stored on the order is the one carried in the pay request sent
        // to WeChat.
        assertEquals(order.prepayId, PayReq().apply { fromBundle(toWechat.extras) }.prepayId)
        // The order costs 98 because the first package was preselected.
        assertEquals(98f, order.costValue)
        assertEquals("等待支付结果", toast())

        answerAsWechat(BaseResp.ErrCode.ERR_USER_CANCEL, "用户取消")
        assertEquals("用户取消", toast())
        // A cancelled payment sets the state to FAIL, the order stays unpaid, and no order screen
        // opens.
        assertEquals(LoadState.FAIL, loadState.value)
        assertFalse(order.isPaied)
        assertNull(shadowOf(app).nextStartedActivity)

        vip.findViewById<View>(R.id.tv_vip_pay)!!.performClick()
        nextStarted()
        // The second click made a new order instead of reusing the first.
        val second = server.shop.orders.values.last()
        // The server marks the order paid before the success answer arrives, so the app's
        // follow-up finds a paid order.
        server.markOrderPaid(second.id)
        answerAsWechat(BaseResp.ErrCode.ERR_OK, null)
        assertEquals(LoadState.SUCCESS, loadState.value)
        // Success opens the order detail screen, which fills in from the backend once the order
        // loads.
        val detail = start(OrderDetailActivity::class.java, nextStarted())
        idleUntil { detail.text(R.id.tv_id) == second.id.toString() }
        assertEquals("1", detail.text(R.id.tv_state))
        assertEquals("微信", detail.text(R.id.tv_channel))
        // The cancelled first order stays unpaid even after the second one is paid.
        assertFalse(order.isPaied)
    }

    @Test
    fun alipayAnswersUnpaidAndTheOrderStaysUnpaid() {
        signInBySms(server)
        installWechat()
        // Channel 1 on the shop makes new orders use a channel other than WeChat. The app answers
        // with the pay error toast and starts no other app.
        server.shop.defaultChannel = 1
        vipScreen().findViewById<View>(R.id.tv_vip_pay)!!.performClick()
        idleUntil { toast() == "支付异常" }
        val order = server.shop.orders.values.single()
        assertEquals(1, order.payChannel)
        assertFalse(order.isPaied)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun payNeedsAPackageWechatAndASignedInUser() {
        installWechat()
        // no package to choose: the backend serves none, and paying does nothing
        val goods = server.data.remove("goods")
        server.data.add("goods", JsonArray())
        val none = start(VipActivity::class.java)
        idleUntil { none.findViewById<RecyclerView>(R.id.rv_package)!!.adapter!!.itemCount == 0 }
        none.findViewById<View>(R.id.tv_vip_pay)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No toast at all: with no package to choose, the click does nothing.
        assertNull(toast())

        server.data.add("goods", goods)
        val vip = start(VipActivity::class.java)
        idleUntil { vip.findViewById<RecyclerView>(R.id.rv_package)!!.childCount > 0 }
        vip.findViewById<View>(R.id.tv_vip_pay)!!.performClick()
        // With packages shown but nobody signed in, the click asks the user to sign in first.
        idleUntil { toast() == "请先登录" }

        // WeChat is removed before signing in, so the next attempt fails only on the missing
        // client.
        shadowOf(app.packageManager).deletePackage("com.tencent.mm")
        signInBySms(server)
        vip.findViewById<View>(R.id.tv_vip_pay)!!.performClick()
        idleUntil { toast() == "没有安装微信客户端" }
        // None of the three refused attempts created an order or started another app.
        assertTrue(server.shop.orders.isEmpty())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}

