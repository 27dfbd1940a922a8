/*
 * Builds the device's description once per process and caches it in memory. setup fills the cache
 * at start, and later getDeviceInfo calls return that same object. checkDevice and obtainDeviceId
 * call back right away, on the caller's thread, with the cached id.
 */
package com.evrato.camera.module.deviceid

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import java.util.UUID
import unnamed.AppUtils

/**
 * The device's id is Android's own ANDROID_ID; where the system gives none, a random id made once
 * and kept in the preferences "device".
 */
object DeviceManager {
    private var deviceInfo: DeviceInfo? = null

    fun setup(app: Application) {
        // Called at start so that the first screen finds the info already built.
        getDeviceInfo(app)
    }

    fun getDeviceInfo(context: Context): DeviceInfo {
        deviceInfo?.let { return it }
        // The application context is used for the id lookup, so the same preferences file is read
        // whatever kind of context is passed in.
        val info = DeviceInfo(
            deviceId = deviceId(context.applicationContext),
            brand = Build.BRAND,
            model = Build.MODEL,
            osVersion = Build.VERSION.RELEASE,
            versionCode = AppUtils.getVersionCode(context),
            channel = AppUtils.getChannel(context)
        )
        deviceInfo = info
        return info
    }

    /** Runs onReady once the device's id is known. */
    fun checkDevice(activity: FragmentActivity, onReady: () -> Unit) {
        obtainDeviceId(activity) { onReady() }
    }

    fun obtainDeviceId(activity: FragmentActivity, callback: (String) -> Unit) {
        // The callback runs synchronously, before obtainDeviceId returns.
        callback(getDeviceInfo(activity).deviceId)
    }

    @SuppressLint("HardwareIds")
    private fun deviceId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // A blank ANDROID_ID counts the same as a missing one and falls back to the stored id.
        if (!androidId.isNullOrBlank()) {
            return androidId
        }
        val prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE)
        // A random id is generated only when none is stored, so it stays the same across launches
        // until the app's data is cleared.
        return prefs.getString("device_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("device_id", it).apply()
        }
    }
}
