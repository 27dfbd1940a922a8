/*
 * Wraps a SharedPreferences store named "configs", reached through SpManager, with typed accessors
 * keyed by the KEYS constant names. Each write commits synchronously before returning. Each read
 * gives null, false or -1 when the key is absent. isAgreeAccepted simply forwards to isAgreed.
 */
package com.evrato.camera.manager

import android.content.Context
import androidx.annotation.Keep
import com.brivaza.base.utils.SpManager

class AppSettings(val context: Context) {
    private val prefs = SpManager("configs", context)

    @Keep
    enum class KEYS {
        // 用户同意隐私协议
        AGREE_ACCEPT,

        // app first public launch
        FIRST_LAUNCH,

        // 需要授权手机权限, 如: 权限被永久禁止
        REQUIRE_PHONE_PERMISSION,

        // 忽略版本更新
        IGNORE_UPDATE_VERSION,

        // 服务器地址(scheme://host:port), 设置后代替三个服务器地址的这一部分
        SERVER_ADDRESS,

        // 本地保存BaseUrl
        BASE_URL
    }

    val store: SpManager
        get() = prefs

    var BASE_URL: String?
        get() = prefs.sp.getString(KEYS.BASE_URL.name, null)
        set(value) {
            // Passing null to putString is the same as removing the key, so setting null clears
            // the saved value.
            prefs.sp.edit().putString(KEYS.BASE_URL.name, value).commit()
        }

    var serverAddress: String?
        get() = prefs.sp.getString(KEYS.SERVER_ADDRESS.name, null)
        set(value) {
            prefs.sp.edit().putString(KEYS.SERVER_ADDRESS.name, value).commit()
        }

    fun isAgreeAccepted(): Boolean = isAgreed

    /**
     * True only when the stored code equals versionCode, so a newer version is offered again once
     * it differs; with nothing stored the default -1 is compared.
     */
    fun checkNeedIgnoreUpdate(versionCode: Int): Boolean =
        prefs.sp.getInt(KEYS.IGNORE_UPDATE_VERSION.name, -1) == versionCode

    /** Skips [versionCode]: checkNeedIgnoreUpdate is true for it from now on. */
    fun ignoreUpdate(versionCode: Int) {
        prefs.sp.edit().putInt(KEYS.IGNORE_UPDATE_VERSION.name, versionCode).commit()
    }

    /**
     * If the stored entry is not a boolean, getBoolean throws; the entry is then removed so later
     * reads cleanly default to false.
     */
    val isAgreed: Boolean
        get() {
            return try {
                prefs.sp.getBoolean(KEYS.AGREE_ACCEPT.name, false)
            } catch (ex: Exception) {
                ex.printStackTrace()
                prefs.remove(KEYS.AGREE_ACCEPT.name)
                false
            }
        }
}
