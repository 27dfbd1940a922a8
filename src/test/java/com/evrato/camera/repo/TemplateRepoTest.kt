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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TemplateRepoTest {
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
        val fromServer = listOf("新品:null", "热门:${server.baseUrl}", "证件照:${server.baseUrl}", "节日:${server.baseUrl}")
        assertEquals(fromServer, load())
        assertEquals(listOf("热门", "证件照", "节日", "新品"), runBlocking { TemplateRepo.getCategory() }.map { it.name })

        server.stop()
        assertEquals(fromServer, load())

        val stale = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(3)
        cache.setLastModified(stale)
        assertEquals(listOf("热门:", "证件照:", "节日:"), load())

        server = startBackend()
        try {
            assertEquals(4, load().size)
            assertTrue(cache.lastModified() > stale)
        } finally {
            server.stop()
        }
    }
}
