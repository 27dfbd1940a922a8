package com.evrato.camera.model.resp

import androidx.annotation.Keep
import com.evrato.camera.model.PayChannel

/** An order and what its payment client needs to pay it. */
@Keep
data class PrePayOrder(
    val order: Orders,
    val prepayCode: PrepayCode
) {
    /** clientPayInfo is the WxPrepayInfo JSON for WeChat, code the order string for Alipay. */
    @Keep
    data class PrepayCode(
        val channel: PayChannel,
        val clientPayInfo: String,
        val code: String
    )
}
