/*
 * Runs AliModule.getAliTokenAsync against the local backend. The test edits the backend's
 * data["secrets"] object in place to make the server hand out new values. AliModule.tokenCache is
 * cleared before each test and aged by rewriting an entry's savedAt, so expiry is checked without
 * waiting.
 */
package com.evrato.camera.module.ali

import com.evrato.camera.model.AliSecret
import com.evrato.camera.startBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** The cloud secrets: fetched encrypted from config/encrypted, decrypted, kept 15 minutes per key. */
@RunWith(RobolectricTestRunner::class)
class AliModuleTest {
    private val server = startBackend()
    /**
     * A getter, so each access reaches the server's live JSON and edits made through it are what
     * later fetches receive.
     */
    private val secrets get() = server.data["secrets"].asJsonObject

    @Before
    fun freshCache() = AliModule.tokenCache.clear()

    @After
    fun stop() = server.stop()

    private fun renew(key: String, secret: String) = secrets[key].asJsonObject.addProperty("accessKeySecret", secret)

    private fun fetch(key: String) = runBlocking { AliModule.getAliTokenAsync(key) }

    /** Moves the time [key] was fetched back by [minutes] and [seconds]. */
    private fun age(key: String, minutes: Long, seconds: Long = 0) {
        // The key must already be cached, or the !! throws.
        AliModule.tokenCache[key]!!.savedAt = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(minutes) - TimeUnit.SECONDS.toMillis(seconds)
    }

    @Test
    fun secretsAreDecryptedAndKeptFifteenMinutesPerKey() {
        val endpoint = secrets["ali_face"].asJsonObject["endpoint"].asString
        assertEquals(AliSecret("stub-ali_face", "stub-secret-ali_face", endpoint), fetch("ali_face").value)
        assertEquals("stub-secret-tencent_age", fetch("tencent_age").value!!.accessKeySecret)

        renew("ali_face", "renewed-face")
        renew("tencent_age", "renewed-age")
        // At 14 min 59 s the entry is still fresh, so the old secret comes back although the
        // server now holds a new one. At 15 minutes the fetch goes back to the server.
        age("ali_face", 14, 59)
        assertEquals("stub-secret-ali_face", fetch("ali_face").value!!.accessKeySecret)
        age("ali_face", 15)
        assertEquals("renewed-face", fetch("ali_face").value!!.accessKeySecret)
        // the other key keeps its own time
        assertEquals("stub-secret-tencent_age", fetch("tencent_age").value!!.accessKeySecret)
    }

    @Test
    fun aFailedFetchIsNotKept() {
        val failed = fetch("ali_body")
        assertFalse(failed.isSuccess)
        assertEquals("配置不存在", failed.msg)
        // The key is added with ali_face's entry; the next fetch succeeding shows the earlier
        // failure left nothing cached.
        secrets.add("ali_body", secrets["ali_face"])
        assertEquals("stub-ali_face", fetch("ali_body").value!!.accessKeyId)
    }
}
