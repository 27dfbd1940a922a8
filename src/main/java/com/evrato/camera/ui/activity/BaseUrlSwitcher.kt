/*
 * Stores the chosen base URL entry's name in app settings, then asks the activity manager to
 * restart this app's package.
 */
package com.evrato.camera.ui.activity

import android.app.ActivityManager
import android.content.Context
import com.evrato.camera.App
import com.evrato.camera.core.const_.BaseUrl

class BaseUrlSwitcher(private val activity: NetDebugActivity) : (Int, BaseUrl) -> Unit {

    override fun invoke(position: Int, data: BaseUrl) {
        App.appSettings.BASE_URL = data.name
        val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.restartPackage(activity.packageName)

    }

}
