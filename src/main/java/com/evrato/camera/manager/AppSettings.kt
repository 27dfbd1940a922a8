package com.evrato.camera.manager

import android.content.Context
import androidx.annotation.Keep
import com.brivaza.base.utils.SpManager

class AppSettings(val context: Context) {
    private val prefs = SpManager("configs", context)

    init {
        System.currentTimeMillis()
    }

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

        // 本地保存BaseUrl
        BASE_URL
    }

    val isAgreed: Boolean
        get() {
            // A stored value that cannot be read as a boolean is deleted and treated as not
            // agreed, so the user is asked again.
            return try {
                prefs.sp.getBoolean(KEYS.AGREE_ACCEPT.name, false)
            } catch (ex: Exception) {
                ex.printStackTrace()
                prefs.remove(KEYS.AGREE_ACCEPT.name)
                false
            }
        }
}
