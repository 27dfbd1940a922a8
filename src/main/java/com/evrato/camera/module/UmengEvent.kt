/*
 * Names analytics events and sends each one through Umeng's MobclickAgent with the app context and
 * an attribute map.
 */
package com.evrato.camera.module

import com.umeng.analytics.MobclickAgent
import com.evrato.camera.App

enum class UmengEvent(val key: String) {
    ACTIVE("event_active"),
    GUIDE("event_guide"),
    SHOW_VIP("event_show_vip"),
    BUY_SUCCESS("event_buy_success");

    fun postMap(map: Map<String, Any> = emptyMap()) {
        MobclickAgent.onEventObject(App.getContext(), key, map)
    }

    /**
     * Wraps a single value under the "value" attribute.
     */
    fun postValue(value: Any) {
        postMap(mapOf("value" to value))
    }
}
