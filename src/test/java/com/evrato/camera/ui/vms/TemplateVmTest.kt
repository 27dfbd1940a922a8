/*
 * Checks the order of PortraitVm.portraits after picks by category, by template and by tag,
 * against a backend started for this test whose template list holds exactly the ids 101 to 108.
 */
package com.evrato.camera.ui.vms

import com.evrato.camera.repo.TemplateRepo
import com.evrato.camera.startBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TemplateVmTest {
    private val server = startBackend()

    @After
    fun stop() = server.stop()

    @Test
    fun theChosenTemplateLeadsThenTheDefaultCategoryThenTheRest() {
        // the template list of this test's server, not of an earlier one
        TemplateRepo::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        runBlocking { TemplateRepo.init(true) }
        val vm = PortraitVm()
        fun ids() = vm.portraits.value!!.map { it.id }
        val all = (101L..108L).toList()

        // Category 2 with template 106 puts 106 first, then 104 and 105; the sorted check shows
        // all eight ids stay, each once.
        vm.pickByCategory(2, 106)
        assertEquals(listOf(106L, 104L, 105L), ids().take(3))
        assertEquals(all, ids().sorted())
        // Template 999 matches nothing, so only category 2's 104 and 105 lead.
        vm.pickByCategory(2, 999)
        assertEquals(listOf(104L, 105L), ids().take(2))
        // a template alone: its own category is the default one
        vm.pickByTemplate(105)
        assertEquals(listOf(105L, 104L), ids().take(2))
        assertEquals(all, ids().sorted())
        // nothing chosen: categories, then their templates, by priority
        vm.pickByTemplate(0)
        // For this data, that priority order is plain id order.
        assertEquals(all, ids())
        // Unlike the other picks, tag 11 drops 104 and 105: the list is exactly these six ids.
        vm.pickByTag(11, 107)
        assertEquals(listOf(107L, 101L, 102L, 103L, 106L, 108L), ids())
    }
}
