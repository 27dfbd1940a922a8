/*
 * Holds a server-reported update and decides whether to offer it. A version newer than the
 * installed one is offered when it is forced, or unless checkIgnore is set and settings mark that
 * version as ignored.
 */
package com.evrato.camera.core.data

import android.content.Context
import androidx.annotation.Keep
import com.evrato.camera.App
import unnamed.AppUtils

@Keep
class AppUpdateInfo(
        var versionCode: Int,
        var downloadUrl: String,
        var updateContent: String,
        var forceUpdate: Boolean
) {
    fun needUpdate(context: Context, checkIgnore: Boolean): Boolean {
        val curVersionCode: Int = AppUtils.getVersionCode(context)
        if (versionCode <= curVersionCode) {
            return false
        }
        if (forceUpdate) {
            return true
        }
        // For example, installed 10, offered 12, not forced: this returns false only when
        // checkIgnore is true and 12 is ignored.
        if (checkIgnore) {
            if (App.appSettings.checkNeedIgnoreUpdate(versionCode)) {
                return false
            }
        }
        return true
    }
}
