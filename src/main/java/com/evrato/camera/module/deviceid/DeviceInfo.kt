package com.evrato.camera.module.deviceid

import androidx.annotation.Keep

/** The device, as the server learns it at activation and at each login. */
@Keep
data class DeviceInfo(
    val deviceId: String,
    val brand: String,
    val model: String,
    val osVersion: String,
    val versionCode: Int,
    val channel: String
)
