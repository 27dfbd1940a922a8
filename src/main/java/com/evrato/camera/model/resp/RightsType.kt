/*
 * Maps each kind of user right to its integer code.
 */
package com.evrato.camera.model.resp

enum class RightsType(val value: Int) {
    /** Days of VIP membership; -1 for life. */
    VIP_DAY(1),

    /** A number of uses. */
    TIMES(2),
}
