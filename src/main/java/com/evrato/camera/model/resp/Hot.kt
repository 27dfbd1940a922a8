/*
 * A hot entry with ids, an icon and a nullable display name; the companion constants give bizType
 * codes 1 to 3.
 */
package com.evrato.camera.model.resp

import androidx.annotation.Keep

@Keep
class Hot(
        val bizId: Long,
        val bizType: Int,
        val displayIcon: String,
        val displayName: String?,
        val templateId: Long
) {
    companion object {
        const val TYPE_TEMPLATE = 1
        const val TYPE_CATEGORY = 2
        const val TYPE_TAG = 3
    }
}
