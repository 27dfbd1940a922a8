/*
 * Returns the device clock's current time in milliseconds since the epoch.
 */
package com.brivaza.base.utils

object Time {
    fun now() = System.currentTimeMillis()
}
