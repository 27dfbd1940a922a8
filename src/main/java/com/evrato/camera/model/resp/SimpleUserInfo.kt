package com.evrato.camera.model.resp

import androidx.annotation.Keep

/** What another user shows of himself. */
@Keep
data class SimpleUserInfo(
    val id: Long,
    val displayNick: String,
    val icon: String?
)
