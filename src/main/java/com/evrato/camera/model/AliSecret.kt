package com.evrato.camera.model

import androidx.annotation.Keep

@Keep
data class AliSecret(
    val accessKeyId: String,
    val accessKeySecret: String,
    val endpoint: String,
)
