/*
 * A withdrawal entry holding status, amount and time exactly as received.
 */
package com.evrato.camera.model.resp

import androidx.annotation.Keep

@Keep
class InviteWithdrawal(
    val status: String,
    val value: Float,
    val time: String
)
