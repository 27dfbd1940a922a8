/*
 * Supplies per-device access secrets and turns them into SDK Config objects. Both getters first
 * check a shared in-memory cache keyed by device id, returning an entry only while it is under 15
 * minutes old. Otherwise they fetch from the server: getAliTokenAsync through a suspend call and
 * getAliSecret through a blocking call. Only successful results are cached. toAliConfig converts
 * either result into a Config.
 */
package com.evrato.camera.module.ali

import com.aliyun.teaopenapi.models.Config
import com.brivaza.base.bean.Rest
import com.evrato.camera.model.AliSecret
import com.evrato.camera.repo.net.NetRepo
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

object AliModule {
    /**
     * savedAt defaults to construction time; at 14:59 after saving the entry is fresh, and at
     * exactly 15:00 it is not, because the check is strict.
     */
    class CacheEntry(var savedAt: Long = System.currentTimeMillis(), val secret: AliSecret) {
        fun isFresh(): Boolean {
            return (System.currentTimeMillis() - savedAt) < TimeUnit.MINUTES.toMillis(15)
        }
    }

    /**
     * Single get and put calls are synchronized; stale entries are not removed, only overwritten
     * by the next successful fetch.
     */
    val tokenCache: MutableMap<String, CacheEntry> = Collections.synchronizedMap(LinkedHashMap())

    suspend fun getAliTokenAsync(deviceId: String): Rest<AliSecret> {
        tokenCache[deviceId]?.let {
            if (it.isFresh()) {
                return Rest.success(it.secret)
            }
        }
        val netRepo = NetRepo.instance ?: NetRepo(true).also {
            NetRepo.instance = it
        }
        // A failed fetch leaves any stale entry in place, and it will not be returned.
        val rest = netRepo.accessSecretAsync(deviceId)
        if (rest.isSuccess) {
            tokenCache[deviceId] = CacheEntry(secret = rest.value!!)
        }
        return rest
    }

    fun getAliSecret(deviceId: String): Rest<AliSecret> {
        tokenCache[deviceId]?.let {
            if (it.isFresh()) {
                return Rest.success(it.secret)
            }
        }
        val netRepo = NetRepo.instance ?: NetRepo(true).also {
            NetRepo.instance = it
        }
        var rest = try {
            // execute() runs the request synchronously, blocking the calling thread until it
            // finishes.
            val response = netRepo.api().getEncryptedConfig(
                    path = "config/encrypted",
                    deviceId = deviceId,
                )
                    .execute()
            val body = response.body()
            // A non-2xx status or an empty body becomes a failure, and a thrown exception becomes
            // a failure carrying it.
            if (response.isSuccessful && body != null) {
                Rest.success(body.data)
            } else {
                Rest.fail(msg = "请求失败")
            }
        } catch (e: Exception) {
            Rest.fail(error = e, msg = "请求失败")
        }
        val secretRest = netRepo.decryptSecret(rest)
        if (secretRest.isSuccess) {
            tokenCache[deviceId] = CacheEntry(secret = secretRest.value!!)
        }
        return secretRest
    }


    /**
     * Only a success with a non-null value becomes a Config; a success with a null value is passed
     * on as a failure as well.
     */
    fun Rest<AliSecret>.toAliConfig(): Rest<Config> {
        val data = value
        if (isSuccess && data != null) {
            val config = Config()
                .setAccessKeyId(data.accessKeyId)
                .setAccessKeySecret(data.accessKeySecret)
                .setEndpoint(data.endpoint)
            return Rest.success(config)
        }
        return Rest.fromFailure(this)
    }


}
