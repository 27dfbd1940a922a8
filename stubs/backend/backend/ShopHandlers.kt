/*
 * Part of the backend replacement (see BackendServer): goods (from data.json) and orders. An order
 * is created unpaid with the prepay data of its channel; it turns paid only through
 * BackendServer.markOrderPaid, which a test calls in place of the payment channel.
 */
package backend

import com.google.gson.JsonObject
import java.security.MessageDigest

class Order(
    val id: Long,
    val userId: Long,
    val goods: JsonObject,
    val costValue: Float,
    val payChannel: Int,
) {
    val orderTime = BackendServer.time()
    val prepayId = "prepay$id"
    var isPaied = false

    /** The app's Orders shape. */
    fun json(): Map<String, Any?> = mapOf(
        "id" to id,
        "openOrderId" to prepayId,
        "orderTime" to orderTime,
        "goodInfo" to goods["title"].asString,
        "costValue" to costValue,
        "status" to if (isPaied) 1 else 0,
        "payStatusDesc" to if (isPaied) "已支付" else "待支付",
        "payChannel" to payChannel,
        "isPaied" to isPaied,
    )
}

class ShopHandlers(private val server: BackendServer) {
    internal val orders = LinkedHashMap<Long, Order>()
    private val goods get() = server.data["goods"].asJsonArray.map { it.asJsonObject }

    val routes = mapOf<String, (Call) -> Any?>(
        "goods/list" to { _ -> goods.sortedBy { it["priority"].asInt } },
        "order/create" to ::create,
        "order/check_pay" to { c -> order(c, c.long("id")).json() },
        "order/detail" to { c -> order(c, c.long("orderNo")).json() },
        "order/list" to { c ->
            val user = server.users.current(c)
            val mine = orders.values.filter { it.userId == user.id }.reversed().map { it.json() }
            BackendServer.page(mine, c.int("current", 1), c.int("size", 10))
        },
    )

    /** The channel of an order whose request names none: the server's choice, WECHAT (0) unless a test sets ALIPAY (1). */
    var defaultChannel = 0

    /** goodsId, hasDiscount (reduced price), channel (WECHAT/0 or ALIPAY/1, default [defaultChannel]) → PrePayOrder. */
    private fun create(call: Call): Any {
        val user = server.users.current(call)
        val goodsId = call.long("goodsId")
        val item = goods.firstOrNull { it["id"].asLong == goodsId } ?: throw Fail(404, "商品不存在")
        val price = item[if (call.opt("hasDiscount") == "true") "reducedPrice" else "retailPrice"].asFloat
        val channel = when (call.opt("channel")) { "ALIPAY", "1" -> 1; null -> defaultChannel; else -> 0 }
        val order = Order(server.nextId(), user.id, item, price, channel).also { orders[it.id] = it }
        return mapOf("order" to order.json(), "prepayCode" to if (channel == 1) alipay(order) else wechat(order))
    }

    /** WeChat pay: clientPayInfo is the JSON of the app's WxPrepayInfo. */
    private fun wechat(order: Order): Map<String, Any> {
        // The prepayid is made up locally instead of coming from WeChat Pay's order API, and the
        // sign uses a fixed key, so WeChat would accept neither.
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val info = sortedMapOf(
            "appid" to WX_APP_ID, "partnerid" to PARTNER_ID, "prepayid" to order.prepayId,
            "package" to "Sign=WXPay", "noncestr" to "n${order.id}$timestamp", "timestamp" to timestamp,
        )
        info["sign"] = sign(info.entries.joinToString("&"))
        return mapOf("channel" to "WECHAT", "clientPayInfo" to server.gson.toJson(info), "code" to "")
    }

    /** Alipay: code is the order info string the app hands to the Alipay SDK. */
    private fun alipay(order: Order): Map<String, Any> {
        val info = "out_trade_no=${order.id}&total_amount=${order.costValue}&subject=${order.goods["title"].asString}"
        return mapOf("channel" to "ALIPAY", "clientPayInfo" to "", "code" to "$info&sign=${sign(info)}")
    }

    private fun order(call: Call, id: Long): Order {
        val user = server.users.current(call)
        return orders[id]?.takeIf { it.userId == user.id } ?: throw Fail(404, "订单不存在")
    }

    /** Marks the order paid and gives its buyer the goods' rights (type 1: VIP days, -1 for life). */
    fun markPaid(orderId: Long): Boolean {
        val order = orders[orderId] ?: return false
        if (order.isPaied) return true
        order.isPaied = true
        val user = server.users.users[order.userId] ?: return true
        for (right in order.goods["rights"].asJsonArray.map { it.asJsonObject }) {
            if (right["type"].asInt != VIP_DAY) continue
            val days = right["value"].asInt
            if (days < 0) user.vipForever = true
            else user.vipUntil = maxOf(user.vipUntil, System.currentTimeMillis()) + days * 86_400_000L
        }
        return true
    }

    private fun sign(text: String) = MessageDigest.getInstance("SHA-256")
        .digest("$text&key=$SIGN_KEY".toByteArray()).joinToString("") { "%02x".format(it) }

    companion object {
        const val VIP_DAY = 1
        const val WX_APP_ID = "YOUR_WX_APP_ID"
        const val PARTNER_ID = "1900000001"
        const val SIGN_KEY = "backend-replacement"
    }
}
