/*
 * User profile data. vipInfo returns the expiry text as it is, or a fixed label when none is set.
 */
package com.evrato.camera.model.resp

import androidx.annotation.Keep

@Keep
data class UserInfo(
    val id: Long,
    val displayNick: String,
    val regTime: String?,
    val icon: String?,
    val vipExpireTime: String?
) {
    /** The end of the VIP membership, or that there is none. */
    fun vipInfo(): String = vipExpireTime ?: "未开通"
}
