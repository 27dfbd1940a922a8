/*
 * Exercises TemplateRepo's category loading and its concurrency. load() stands in for a new
 * process: it resets the private static initialized flag through reflection and calls init. It
 * then summarises each category as its name and the part of its first cover before "img/", which
 * shows whether covers come from the server, the bundled asset (empty prefix) or are absent
 * (null).
 */
package com.evrato.camera.repo

import com.evrato.camera.startBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class TemplateRepoTest {
    /**
     * The on-disk category cache; its modification time decides whether it is fresh.
     */
    private val cache get() = File(RuntimeEnvironment.getApplication().cacheDir, "template_category_list/template_category_list")

    /** A new start of the process: the repo loads again, as the splash has it load. */
    private fun load(): List<String> {
        TemplateRepo::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        assertTrue(runBlocking { TemplateRepo.init(false) })
        return TemplateRepo.getCategories().map { "${it.name}:${it.templateList.firstOrNull()?.cover?.substringBefore("img/")}" }
    }

    @Test
    fun categoriesComeFromAFreshCacheElseTheServerElseTheAssetAndAreSortedByPriority() {
        var server = startBackend()
        // Four categories from the server, and 新品 has no first cover. getCategory sorts by
        // priority, which puts 新品 last though getCategories lists it first.
        val fromServer = listOf("新品:null", "热门:${server.baseUrl}", "证件照:${server.baseUrl}", "节日:${server.baseUrl}")
        assertEquals(fromServer, load())
        assertEquals(listOf("热门", "证件照", "节日", "新品"), runBlocking { TemplateRepo.getCategory() }.map { it.name })

        server.stop()
        // With the server down, the cache written by the previous load is still fresh and yields
        // the same list.
        assertEquals(fromServer, load())

        val stale = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(3)
        cache.setLastModified(stale)
        // Three hours counts as stale. With no server, the repo falls back to the asset: three
        // categories whose covers have nothing before img/.
        assertEquals(listOf("热门:", "证件照:", "节日:"), load())

        server = startBackend()
        try {
            assertEquals(4, load().size)
            // A successful server load rewrites the cache, moving its modified time forward.
            assertTrue(cache.lastModified() > stale)
        } finally {
            server.stop()
        }
    }

    @Test
    fun theHomeAskingWhileTheSplashStillLoadsGetsWhatItLoads() {
        val server = startBackend()
        fun field(name: String) = TemplateRepo::class.java.getDeclaredField(name).apply { isAccessible = true }
        (field("categories").get(null) as ArrayList<*>).clear()
        // the splash's load is held up at the repo's lock until the home has asked
        val release = CountDownLatch(1)
        val held = CountDownLatch(1)
        // This thread takes the Unit lock first and holds it until release, so the splash's init
        // stops at that lock after setting loading.
        thread { synchronized(Unit) { held.countDown(); release.await() } }
        held.await()
        val splash = thread { runBlocking { TemplateRepo.init(false) } }
        // Polls the private loading flag, so the home request is made only while the splash load
        // is under way.
        while (!field("loading").getBoolean(null)) Thread.sleep(5)
        val home = CompletableFuture.supplyAsync { runBlocking { TemplateRepo.getCategory() } }
        // Gives the home call time to start waiting before the lock is freed. It must then get the
        // four loaded categories, not the emptied list.
        Thread.sleep(200)
        release.countDown()
        try {
            assertEquals(4, home.get().size)
        } finally {
            splash.join()
            server.stop()
        }
    }
}
