/*
 * Holds a WeChat Pay prepay response; `package` needs backticks because it is a Kotlin keyword.
 */
package com.evrato.camera.model.resp

import androidx.annotation.Keep

@Keep
data class WxPrepayInfo(
    val appid: String,
    val noncestr: String,
    val `package`: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String,
)
