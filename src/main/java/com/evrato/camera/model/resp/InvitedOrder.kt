/*
 * An order from an invited user; bizStatus 1 or 6 gives a fixed label, and any other status yields
 * an unlock time 15 days after creation.
 */
package com.evrato.camera.model.resp

import androidx.annotation.Keep
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

@Keep
class InvitedOrder(
    val amount: Double,
    val orderCost: Double,
    val orderGoods: String, //商品描述
    val orderUserIcon: String,  //用戶头像
    val orderUserNickname: String, //用戶昵称
    val createTime: String,  //订单创建时间，y-M-d H:m:s
    val bizStatus: Int  //订单状态：1-已到账，6-已退款
) {

    companion object {
        /**
         * One formatter both parses createTime and formats the unlock time, so both use the y-M-d
         * H:m:s pattern.
         */
        private val formatter = SimpleDateFormat("y-M-d H:m:s", Locale.CHINA)
    }

    fun status(): String {
        if (bizStatus == 1) {
            return "已到账";
        } else if (bizStatus == 6) {
            return "用户已退款"
        } else {
            // An unparsable createTime becomes 0, which the branch below turns into the plain
            // frozen label.
            var time: Long = try {
                formatter.parse(createTime).time
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }
            // 冻结期为创建后 15 天
            return if (time == 0L) {
                "冻结中"
            } else {
                // Adds 15 × 86,400,000 = 1,296,000,000 ms to the creation instant before
                // formatting it.
                time += TimeUnit.DAYS.toMillis(15L)
                formatter.format(time) + " 后解锁"
            }
        }
    }

}
