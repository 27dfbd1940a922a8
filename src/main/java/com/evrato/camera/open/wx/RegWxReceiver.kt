/*
 * On any broadcast, registers the app ID with the API held by WxApiHolder, ignoring context and
 * intent.
 */
package com.evrato.camera.open.wx

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import unnamed.WxApiHolder

class RegWxReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        //注册appId到微信
        WxApiHolder.api.registerApp("YOUR_WX_APP_ID")
    }
}
