/*
 * A key/value user property; the companion lists the known keys, covering withdraw and profit
 * amounts, their disabled flags and an invited count.
 */
package com.evrato.camera.model.resp

import androidx.annotation.Keep

@Keep
class UserProperty(
    val key: String,
    val value: String,
) {
    companion object {
        const val amount_withdraw = "amount_withdraw"
        const val amount_withdraw_disabled = "amount_withdraw_disabled"
        const val amount_profit = "amount_profit"
        const val amount_profit_disabled = "amount_profit_disabled"
        const val invited_count = "invited_count"
    }
}
