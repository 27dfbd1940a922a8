/*
 * Cookie storage that throws away every saved cookie and returns a new empty list on each load.
 */
package unnamed

import okhttp3.Cookie
import okhttp3.HttpUrl

/** Keeps no cookie. */
class DefaultCookieStorage : CookieStorage {
    override fun saveCookies(url: HttpUrl, cookies: MutableList<Cookie>) {
    }

    override fun loadCookies(url: HttpUrl): MutableList<Cookie> = mutableListOf()
}
