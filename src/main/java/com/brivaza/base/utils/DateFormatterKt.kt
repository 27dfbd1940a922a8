/*
 * Holds shared date formatters built on first use in the default locale; formatTime renders epoch
 * milliseconds with that locale's default SimpleDateFormat pattern.
 */
package com.brivaza.base.utils

import java.text.SimpleDateFormat
import java.util.Locale

val YMD_FORMATTER by lazy { SimpleDateFormat("y-M-d", Locale.getDefault()) }

val YMDH_FORMATTER by lazy { SimpleDateFormat("y-M-d-H", Locale.getDefault()) }

val YMDHM_FORMATTER by lazy { SimpleDateFormat("y-M-d H:m", Locale.getDefault()) }

val TIME_FORMATTER by lazy { SimpleDateFormat() }

private val chineseFormatter = SimpleDateFormat("y-M-d H:m:s", Locale.CHINA)

fun Long.formatTime(): String {
    return TIME_FORMATTER.format(this)
}
