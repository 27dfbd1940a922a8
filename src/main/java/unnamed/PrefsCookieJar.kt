/*
 * Gives OkHttp a cookie jar that survives restarts. Cookies from responses go to
 * PrefsCookieStorage, which keeps a map in memory and writes each change to shared preferences,
 * and each request gets the live cookies that match its URL. Both storage methods lock the
 * storage, so network threads can call them at the same time.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The server's cookies, on which the login session rides: kept in memory and in the preferences
 * "cookies", so that they outlive the process. UserManager.logout clears both.
 */
class PrefsCookieJar(context: Context) : CookieJar {
    val store = PrefsCookieStorage(context.getSharedPreferences("cookies", Context.MODE_PRIVATE))

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        store.saveCookies(url, cookies.toMutableList())
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> = store.loadCookies(url)
}

/** Cookies by "domain|path|name"; each is saved as the URL that set it, a tab, and its text. */
class PrefsCookieStorage(val sp: SharedPreferences) : CookieStorage {
    val memory: MutableMap<String, Cookie> = HashMap()

    init {
        for ((key, value) in sp.all) {
            // Entries that are not strings are skipped; the limit keeps everything after the first
            // tab as the cookie text.
            val parts = (value as? String)?.split('\t', limit = 2) ?: continue
            val url = parts.first().toHttpUrlOrNull() ?: continue
            // Expired cookies are loaded too; they stay in memory until they are overwritten, and
            // loadCookies filters them out.
            Cookie.parse(url, parts.last())?.let { memory[key] = it }
        }
    }

    override fun saveCookies(url: HttpUrl, cookies: MutableList<Cookie>) = synchronized(this) {
        val editor = sp.edit()
        for (cookie in cookies) {
            val key = "${cookie.domain}|${cookie.path}|${cookie.name}"
            // A cookie that has already expired, which is how a server deletes one, removes any
            // saved cookie with the same key.
            if (cookie.expiresAt < System.currentTimeMillis()) {
                memory.remove(key)
                editor.remove(key)
            } else {
                memory[key] = cookie
                editor.putString(key, "$url\t$cookie")
            }
        }
        editor.apply()
    }

    override fun loadCookies(url: HttpUrl): MutableList<Cookie> = synchronized(this) {
        val now = System.currentTimeMillis()
        memory.values.filter { it.expiresAt >= now && it.matches(url) }.toMutableList()
    }
}
