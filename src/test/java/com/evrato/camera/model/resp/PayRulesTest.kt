/*
 * Checks pure pricing and order rules with no Android runtime: the discount and lifetime-VIP
 * reading of GoodsBean, the mapping of PayChannel codes, and the status text of InvitedOrder.
 */
package com.evrato.camera.model.resp

import com.evrato.camera.model.PayChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PayRulesTest {
    private fun goods(retail: Float, reduced: Float, vararg rights: GoodRights) =
        GoodsBean(retail, reduced, 1, 1, "", "", "", rights.toList())

    @Test
    fun discountIsReducedOverRetailAtMostOne() {
        // 18 / 30 = 0.6; the 1e-6 delta absorbs float rounding.
        assertEquals(0.6f, goods(30f, 18f).discount(), 1e-6f)
        // A reduced price above retail (12 against 10) caps at 1, as does a zero retail price,
        // where 5 / 0 in floats is infinite.
        assertEquals(1f, goods(10f, 12f).discount())
        assertEquals(1f, goods(0f, 5f).discount())
    }

    @Test
    fun onlyAVipDayRightOfMinusOneIsForLife() {
        // One qualifying right anywhere in the list is enough. 365 days, or -1 paired with a first
        // value other than 1, is not lifelong.
        assertTrue(goods(1f, 1f, GoodRights(9, 5), GoodRights(1, -1)).vipForever())
        assertFalse(goods(1f, 1f, GoodRights(1, 365)).vipForever())
        assertFalse(goods(1f, 1f, GoodRights(2, -1)).vipForever())
    }

    @Test
    fun payChannelFromItsCodeFallsBackToSystem() {
        // Codes 0 and 1 map to WECHAT and ALIPAY; any other code, and null, becomes SYSTEM.
        assertEquals(listOf(PayChannel.WECHAT, PayChannel.ALIPAY, PayChannel.SYSTEM, PayChannel.SYSTEM, PayChannel.SYSTEM),
            listOf(0, 1, 2, 7, null).map { PayChannel.fromValue(it) })
    }

    @Test
    fun orderStatusTextIsCreditedRefundedOrFrozenFifteenDays() {
        fun status(code: Int, created: String) = InvitedOrder(1.0, 1.0, "", "", "", created, code).status()
        assertEquals("已到账", status(1, "2024-1-1 0:0:0"))
        assertEquals("用户已退款", status(6, "2024-1-1 0:0:0"))
        // A pending order (code 0) unlocks 15 days after its creation time: day 1 at 8:30 gives
        // day 16 at 8:30:0, printed unpadded. A time that cannot be parsed falls back to the
        // frozen text.
        assertEquals("2024-1-16 8:30:0 后解锁", status(0, "2024-1-1 8:30:0"))
        assertEquals("冻结中", status(0, "soon"))
    }
}
