package com.evrato.camera.model

import androidx.annotation.Keep

@Keep
open class Category(val id: Long, val name: String, val priority: Int)
