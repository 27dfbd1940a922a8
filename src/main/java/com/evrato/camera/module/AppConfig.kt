/*
 * Holds app-wide configuration: a common config map, restored at startup from the "common_config"
 * local entry and refreshed from the network, plus app update info fetched on demand and cached
 * only in memory. Results are published through LiveValue fields so observers see new data.
 */
package com.evrato.camera.module

import com.google.gson.reflect.TypeToken
import com.brivaza.base.bean.Rest
import com.brivaza.base.utils.SpManager
import com.brivaza.base.utils.gson
import com.brivaza.base.utils.toJson
import com.evrato.camera.App
import com.evrato.camera.core.data.AppUpdateInfo
import com.evrato.camera.repo.net.CommonNetRepo
import com.evrato.camera.repo.net.NetRepo
import unnamed.LiveValue
import unnamed.UpdateChecker

object AppConfig : UpdateChecker {
    private val spManager = SpManager("configs", App.getContext())
    val updateInfoLiveData: LiveValue<Rest<AppUpdateInfo>> = LiveValue<Rest<AppUpdateInfo>>()
    var refreshLiveData = LiveValue<Boolean>()
    /**
     * Stays null when the stored text is empty or unparsable: Gson yields null for empty input,
     * and a parse error is caught and logged.
     */
    var commonConfig: Map<String, Any>? = spManager.get("common_config", "")
        .let {
            try {
                gson.fromJson(it, object : TypeToken<Map<String, Any>?>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }


    var cachedUpdateInfo: AppUpdateInfo? = null

    override suspend fun checkUpdate(force: Boolean): AppUpdateInfo? {
        // The cached info is only reused when the caller does not force a fresh check
        if (force || cachedUpdateInfo == null) {
            syncUpdate()
        }
        return cachedUpdateInfo
    }


    /**
     * Publishes the response even on failure, so observers also receive errors; the cache then
     * takes whatever value the response carries.
     */
    private suspend fun syncUpdate() {
        val repo = CommonNetRepo.instance
        val rest = repo.updateInfo()
        if (!rest.isSuccess) {
            rest.error?.printStackTrace()
        }
        updateInfoLiveData.update(rest)
        cachedUpdateInfo = rest.value
    }

    suspend fun refreshNormalConfig(): Boolean {
        // Creates and registers a shared NetRepo when none exists, so later callers reuse it.
        val netRepo = NetRepo.instance ?: NetRepo(true).also {
            NetRepo.instance = it
        }
        val rest = netRepo.getCommonConfig()
        if (rest.isSuccess) {
            commonConfig = rest.value
            // On failure the old map, stored copy and live data stay unchanged.
            commonConfig?.let {
                spManager.put("common_config", it.toJson())
            }
            refreshLiveData.update(true)
        }
        return rest.isSuccess
    }

    /** The customer service's WeChat id from the common config, empty when it has none. */
    fun getWechat(): String = commonConfig?.get("customer_wechat")?.toString() ?: ""


}
