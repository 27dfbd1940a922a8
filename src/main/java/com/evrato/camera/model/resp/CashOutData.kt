/*
 * Both amounts arrive as strings; each getter parses one and returns 0.0 when parsing fails.
 */
package com.evrato.camera.model.resp

import androidx.annotation.Keep

@Keep
class CashOutData(
    val balance: String,
    val baseAmount: String
) {
    fun getBase() = baseAmount.toDoubleOrNull() ?: 0.0

    fun getValue() = balance.toDoubleOrNull() ?: 0.0
}
