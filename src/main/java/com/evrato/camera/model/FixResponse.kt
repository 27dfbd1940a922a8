package com.evrato.camera.model

import androidx.annotation.Keep

@Keep
data class FixResponse(
    val createTime: String,
    val height: Int,
    val paintStyleId: Int,
    val prompt_cn: String,
    val id: Long,
    val remark: String,
    val status: String,
    val style_name: String,
    val taskType: String,
    val updateTime: String,
    val width: Int
)
