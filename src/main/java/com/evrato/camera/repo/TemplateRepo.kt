/*
 * Keeps the template category list in memory, loading it through a chain: an encrypted cache file
 * younger than two hours, then the server, then an encrypted bundled asset. init runs the load
 * under a global lock and the initialized flag, so concurrent callers wait and a failed load is
 * retried on the next call. The suspend getters call init first; the plain getters only read
 * whatever has loaded so far.
 */
package com.evrato.camera.repo

import com.brivaza.base.bean.Rest
import com.brivaza.base.utils.Json
import com.brivaza.base.utils.Time
import com.brivaza.base.utils.formatTime
import com.brivaza.base.utils.toAesKey
import com.evrato.camera.App
import com.evrato.camera.model.Category
import com.evrato.camera.model.PortraitModel
import com.evrato.camera.model.TemplateCategoryList

import java.io.File
import java.util.concurrent.TimeUnit

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.Logger
import unnamed.TemplateCategoryTypeToken
import unnamed.FileUtils

object TemplateRepo {

    private val logger = Logger["TemplateRepo"]

    private val categories = ArrayList<TemplateCategoryList>()

    private var initialized = false

    private var loading = false

    /**
     * Returns whether the list is loaded. A true forceInit returns true at once when already
     * initialized; a false forceInit clears loading and always passes the lock, where a loaded
     * list is kept, not reloaded.
     */
    suspend fun init(forceInit: Boolean): Boolean {
        if (!forceInit) {
            loading = false
        }
        // While a load runs, a forced init waits for it at the lock as the splash's does, since its
        // callers read the list right after.
        if (loading) return init(false)
        if (initialized && forceInit) return true
        loading = true
        return withContext(Dispatchers.IO) {
            // 以Unit作为全局锁
            synchronized(Unit) {
                // A failed load leaves initialized false so the next caller retries; callers that
                // waited at the lock see true and skip the load.
                if (!initialized) {
                    val rest = loadCategoriesWithCache(this@TemplateRepo)
                    if (rest.isSuccess) {
                        categories.clear()
                        categories.addAll(rest.value!!)
                    }
                    initialized = rest.isSuccess
                    loading = false
                }
                return@withContext initialized
            }
        }
    }

    suspend fun getCategory(): List<Category> {
        init(forceInit = true)
        // Sorted ascending by priority; if init failed this maps whatever the list already holds,
        // possibly nothing.
        return categories.map { it.toCategory() }.sortedBy { it.priority }
    }

    fun getCategories(): List<TemplateCategoryList> {
        // Returns a copy without calling init, so it is empty until some init has succeeded.
        return categories.toList()
    }

    suspend fun getTemplatesByCategory(id: Long): List<PortraitModel> {
        init(forceInit = true)
        // An unknown id or a failed init yields an empty list.
        return categories.find { it.id == id }?.templateList ?: emptyList()
    }

    fun getCategoryName(id: Long): String? {
        // Does not call init; null when the id is absent or nothing has loaded yet.
        return categories.find { it.id == id }?.name
    }


    /**
     * cacheName names the cache directory, the cache file inside it and the fallback asset.
     */
    abstract class RepoDataLoader<T : Any>(val cacheName: String) {

        /**
         * Fails for null bytes, a decrypt error or unparseable JSON, in that order; the parse
         * failure carries the decrypted text as detail. The key string's bytes must number at
         * least 32, or copyOfRange throws outside the try.
         */
        open fun decodeResponse(bytes: ByteArray?): Rest<T> {
            val data: String
            if (bytes != null) {
                val key = App.getContext().packageName.toAesKey()
                val rawKey = key.toByteArray()
                // 取密钥后16字节，并与前16字节逐位异或
                val aesKey = rawKey.copyOfRange(16, 32)
                for (i in aesKey.indices) {
                    // For example aesKey[0] becomes rawKey[16] xor rawKey[0], up to aesKey[15] =
                    // rawKey[31] xor rawKey[15].
                    aesKey[i] = (aesKey[i].toInt() xor rawKey[i].toInt()).toByte()
                }
                val skeySpec = SecretKeySpec(aesKey, "AES")
                val dataBytes = try {
                    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                    val iv = "a-ff-byte-030340".toByteArray()
                    val iv2 = IvParameterSpec(iv)
                    cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv2)
                    cipher.doFinal(bytes)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (dataBytes != null) {
                    data = String(dataBytes)
                } else {
                    return Rest.fail(msg = "加载失败", detail = "解密异常")
                }
            } else {
                return Rest.fail(msg = "数据为空")
            }
            val categories = try {
                Json.fromJson<T>(data, TemplateCategoryTypeToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (categories == null) {
                return Rest.fail(msg = "解析失败", detail = data)
            }
            return Rest.success(categories)
        }

        /**
         * Uses the same derived key, cipher mode and IV as decodeResponse, so its output decodes
         * back there; returns null if the bean serializes to null or encryption throws.
         */
        open fun encodeForCache(bean: T?): ByteArray? {
            val catchStr = Json.toJson(bean) ?: return null
            val bytes = catchStr.toByteArray()
            val key = App.getContext().packageName.toAesKey()
            val rawKey = key.toByteArray()
            // 取密钥后16字节，并与前16字节逐位异或
            val key2 = rawKey.copyOfRange(16, 32)
            for (i in key2.indices) {
                key2[i] = (key2[i].toInt() xor rawKey[i].toInt()).toByte()
            }
            val skeySpec = SecretKeySpec(key2, "AES")
            return try {
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                val iv = "a-ff-byte-030340".toByteArray()
                val iv2 = IvParameterSpec(iv)
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv2)
                cipher.doFinal(bytes)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }


    /**
     * Two hours, i.e. 7,200,000 ms, measured from the cache file's last-modified time.
     */
    private val cacheExpiryMillis: Long = TimeUnit.HOURS.toMillis(2)

    private fun loadCategoriesWithCache(repo: TemplateRepo): Rest<List<TemplateCategoryList>> {
        val cacheDir = App.getContext().cacheDir
        val loader = TemplateCategoryLoader()
        val cacheName = loader.cacheName
        val parent = File(cacheDir, cacheName)
        if (!parent.exists()) {
            parent.mkdirs()
        }
        val cacheFile = File(parent, cacheName)
        // Formatted only for logging; a missing file reports 0.
        val lastModified = cacheFile.lastModified().formatTime()
        // A file written 90 minutes ago gives 5,400,000 < 7,200,000 and is read; a stale or
        // missing file yields null, which decodeResponse rejects so the server is tried.
        val jsonBytes = if (cacheFile.exists() && Time.now() - cacheFile.lastModified() < cacheExpiryMillis) {
            cacheFile.inputStream().use { it.readBytes() }
        } else {
            null
        }
        val decodeCache = loader.decodeResponse(jsonBytes)
        if (decodeCache.isSuccess) {
            logger.log("loadData from cache:$cacheName, result=$decodeCache")
            return decodeCache
        }
        logger.log("loadData from cache fail, file=$cacheFile, lastModified= $lastModified")
        val decode = loader.fetchFromServer()
        if (decode.isSuccess) {
            logger.log("loadData from server:$cacheName, result=$decode")
            // Caching is best effort: if encryption fails nothing is written, yet the server
            // result is still returned.
            val catchBytes = loader.encodeForCache(decode.value!!)
            if (catchBytes != null) {
                val parentDir = cacheFile.absoluteFile.parentFile
                // Parses as (parentDir exists) || mkdirs succeeded, so the write is skipped only
                // when no parent directory exists or can be made.
                if (parentDir != null && parentDir.exists() || parentDir?.mkdirs() == true) {
                    cacheFile.outputStream().use { it.write(catchBytes) }
                }
                // Stamps the file with Time.now so the expiry check above compares against the
                // same clock.
                cacheFile.setLastModified(Time.now())
                logger.log("$cacheName, 缓存成功")
            }
        } else {
            logger.log("loadData from server:$cacheName error, result=$decode")
            // Server failure falls back to a bundled asset of the same name, decoded the same way,
            // and that result is returned even if it fails too.
            val readAssetBytes = FileUtils.readAssetBytes(App.getContext(), cacheName)
            val assetDecode = loader.decodeResponse(readAssetBytes)
            logger.log("loadData from asset:$cacheName, result=$assetDecode")
            return assetDecode
        }
        return decode
    }

}
