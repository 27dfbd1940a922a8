package unnamed

import okhttp3.Cookie
import okhttp3.HttpUrl

interface CookieStorage {

    /**
     * 保存 cookie
     * @param url 请求 url
     * @param cookies cookie 列表
     */
    fun saveCookies(url: HttpUrl, cookies: MutableList<Cookie>)

    /**
     * 获取指定 url 下对应的 cookie
     * @param url 请求 url
     * @return cookie 列表
     */
    fun loadCookies(url: HttpUrl): MutableList<Cookie>

    /**
     * EMPTY is one shared DefaultCookieStorage, created once with the companion.
     */
    companion object {
        @JvmField
        val EMPTY: CookieStorage = DefaultCookieStorage()
    }

}
