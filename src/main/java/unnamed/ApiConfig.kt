/*
 * The server choice and the request paths in one place. param resolves the current BaseUrl on
 * every read, and the nested objects hold relative paths grouped by area.
 */
package unnamed

import com.evrato.camera.App
import com.evrato.camera.core.const_.BaseUrl

object ApiConfig {

    /** The servers in use: the BaseUrl that the settings' BASE_URL names, else ONLINE. */
    val param: BaseUrl
        get() = BaseUrl.values().firstOrNull { it.name == App.appSettings.BASE_URL } ?: BaseUrl.ONLINE

    /**
     * Stays null until something assigns it, so readers must handle null.
     */
    var callbacks: ApiCallbacks? = null

    /**
     * These paths have no leading slash, so Retrofit resolves them under the base URL's own path.
     */
    object OrderApi {
        const val orderPayPath = "order/check_pay"
        const val orderPath = "order/detail"
        const val orderListPath = "order/list"
    }

    object UserApi {
        const val wxLoginPath = "user_info/login_wx"
        const val bindWechatPath = "user_info/bind_wx"
        const val shortcutLoginPath = "user_info/login_shortcut"
        const val aliTokenLoginPath = "user_info/login_ali_token"
        const val verifyLoginPath = "user_info/login_verify"
    }

    object Paths {
        const val fix = "paint/fix"
        const val query = "paint/query"
        const val queryList = "paint/query_list"
        const val queryWork = "paint/query_work"
    }
}
