/*
 * Holds the logged-in user in memory, saves it as JSON in the "user_manager" store and publishes
 * it through userLiveData. loadSavedUser restores the user from prefs, refreshUser fetches it
 * through NetRepo, and logout clears cookies; all three end in saveUser. saveUser writes prefs,
 * sets notifyLogout and then pushes the value. loggedOut is derived from that push, so it only
 * turns true when a null arrives with notifyLogout set.
 */
package com.evrato.camera.manager

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.brivaza.base.bean.Rest
import com.brivaza.base.utils.SpManager
import com.brivaza.base.utils.fromJson
import com.brivaza.base.utils.toJson
import com.evrato.camera.App
import com.evrato.camera.model.resp.UserInfo
import com.evrato.camera.repo.net.NetRepo
import unnamed.PrefsCookieJar
import unnamed.SavedUserLoader
import unnamed.UserRefresher

object UserManager: SavedUserLoader, UserRefresher<UserInfo> {
    private val prefs = SpManager("user_manager", App.getContext())

    // current logged-in user, null for not logged in
    var currentUser: UserInfo? = null
        private set
    val userLiveData: LiveData<UserInfo?> = MutableLiveData<UserInfo?>(null)
    val userInfo: LiveData<UserInfo?>
        get() = userLiveData

    val loggedOut = MediatorLiveData<Boolean>()

    /**
     * Set by saveUser before the LiveData push, so the observer reads the flag that belongs to the
     * value just sent.
     */
    var notifyLogout: Boolean = false // logged-out but need to notify(exclude init)

    init {
        // A null user with notifyLogout false leaves loggedOut unchanged, for example on a startup
        // load with no saved user.
        val observer = Observer<UserInfo?> { info ->
            if (info != null) {
                loggedOut.value = false
            } else if (notifyLogout) {
                loggedOut.value = true
            }
        }

        loggedOut.addSource(userLiveData, observer)
    }

    /**
     * Load and save user from perference.
     * 初始化时需载入用户信息(Prefs)
     */
    override fun loadSavedUser(context: Context) {
        val userJson = try {
            // An unreadable entry is removed and treated as an empty string.
            prefs.sp.getString("user_info", "") ?: ""
        } catch (ex: Exception) {
            ex.printStackTrace()
            prefs.remove("user_info")
            ""
        }
        // Any parse failure gives a null user, so startup continues as logged out.
        val savedUser = try {
            fromJson<UserInfo>(userJson)
        } catch (ex: Exception) {
            ex.printStackTrace(); null
        }
        // notify is false, so restoring at startup never raises a logout event.
        saveUser(savedUser, false)
    }

    /**
     * implementation：刷新用户信息
     *
     * @return Rest式返回值
     */
    override suspend fun refreshUser(): Rest<UserInfo> {
        // Reuses the shared NetRepo, creating and storing one if none exists yet.
        val rest =
            (NetRepo.instance ?: NetRepo(true)
            .also { NetRepo.instance = it }).getUserInfo()
        if (rest.isSuccess) {
            saveUser(rest.value!!, false)
        } else if (rest.code == 403) {
            UserManager.saveUser(null, false)
        }
        return rest
    }

    fun isLoggedIn(): Boolean = currentUser != null

    /**
     * 用户登出：清除Cookie(header)数据
     */
    fun logout() {
        val cookies = (NetRepo.instance ?: NetRepo(true)
            .also { NetRepo.instance = it })
            .getClientHolder()
            .value
            .cookieJar
        // Only a PrefsCookieJar is cleared; any other jar is left untouched. Locking the store
        // keeps the saved and in-memory cookies cleared together.
        if (cookies is PrefsCookieJar) {
            val store = cookies.store
            synchronized(store) {
                val editor = store.sp.edit()
                editor.clear()
                editor.apply()
                store.memory.clear()
            }
        }
        saveUser(null, notify = true)
    }

    fun saveUser(info: UserInfo?, notify: Boolean = true) {
        if (info != null) {
            val json = toJson(info)
            prefs.sp.edit().apply {
                putString("user_info", json)
                commit()
            }
        } else {
            prefs.remove("user_info")
        }
        notifyLogout = notify

        // 如果原数据和新saved数据均为null，则不向LiveData发送通知
        if (currentUser == null && info == null) {
            return
        }

        currentUser = info
        (userLiveData as MutableLiveData<UserInfo?>).value = currentUser
    }
}
