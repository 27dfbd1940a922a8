package com.evrato.camera.model.resp

import androidx.annotation.Keep

/** payChannel is a PayChannel value; isPaied tells whether the order is paid. */
@Keep
data class Orders(
    val id: Long,
    val openOrderId: String?,
    val orderTime: String?,
    val goodInfo: String?,
    val costValue: Float,
    val status: Int,
    val payStatusDesc: String?,
    val payChannel: Int?,
    val isPaied: Boolean
)
