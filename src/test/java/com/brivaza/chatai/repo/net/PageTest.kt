/*
 * Pins the boundary: 1×10 < 11 has more; 2×10 ≥ 11, 1×10 ≥ 10 and a zero total do not.
 */
package com.brivaza.chatai.repo.net

import org.junit.Assert.assertEquals
import org.junit.Test

class PageTest {
    @Test
    fun morePagesOnlyWhileThePagesSoFarHoldFewerThanTheTotal() {
        val cases = listOf(Page(1, 10, 11), Page(2, 10, 11), Page(1, 10, 10), Page(1, 10, 0))
        assertEquals(listOf(true, false, false, false), cases.map { it.hasMore() })
    }
}
