/*
 * A purchasable product that derives a discount ratio from its prices and picks a main right from
 * its rights.
 */
package com.evrato.camera.model.resp

import androidx.annotation.Keep

@Keep
data class GoodsBean(
    val retailPrice: Float,
    val reducedPrice: Float,
    val priority: Int,
    val id: Long,
    val info: String,
    val subTitle: String,
    val title: String,
    val rights: List<GoodRights>
) {
    fun discount(): Float {
        // The reduced-to-retail ratio capped at 1, so 6 over 10 gives 0.6; a non-positive retail
        // price yields 1.
        return if (retailPrice > 0) {
            (reducedPrice / retailPrice).coerceAtMost(1F)
        } else 1F
    }

    fun getMainRightType(): RightsType? {
        return mainRights()?.getRightsType()
    }

    /**
     * The first right with a recognized type wins; rights with unknown types are skipped.
     */
    fun mainRights(): GoodRights? {
        rights.forEach {
            if (it.getRightsType() != null) {
                return it
            }
        }
        return null
    }

    fun vipForever(): Boolean {
        // True when any VIP_DAY right carries the value -1.
        return rights.any { it.getRightsType() == RightsType.VIP_DAY && it.value == -1 }
    }
}
