/*
 * Pairs a type code with a value; getRightsType returns the RightsType entry with matching value,
 * else null.
 */
package com.evrato.camera.model.resp

import androidx.annotation.Keep

@Keep
data class GoodRights(
    val type: Int,
    val value: Int
) {
    fun getRightsType(): RightsType? {
        RightsType.values().forEach {
            if (it.value == type) return it
        }
        return null
    }
}
