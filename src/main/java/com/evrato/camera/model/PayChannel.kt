package com.evrato.camera.model

/**
 * Payment channels, each with an integer code and a display name; fromValue looks up a channel
 * from a possibly null code.
 */
enum class PayChannel(val value: Int, val displayName: String) {
    WECHAT(0, "微信"),
    ALIPAY(1, "支付宝"),
    /**
     * The only constant that overrides canRepay, so it alone reports false.
     */
    SYSTEM(2, "系统") {
        override fun canRepay(): Boolean = false
    };

    open fun canRepay(): Boolean = true

    companion object {
        // null or unknown values fall back to SYSTEM
        fun fromValue(value: Int?): PayChannel {
            // For example, fromValue(1) gives ALIPAY and fromValue(5) gives SYSTEM.
            return entries.find { it.value == value } ?: SYSTEM
        }
    }
}
