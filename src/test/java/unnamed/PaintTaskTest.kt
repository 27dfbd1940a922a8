/*
 * Checks PaintTask's status predicates for statuses -1 to 2: only 2 is done and completed, only -1
 * is failed, and 0 and 1 are neither.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class PaintTaskTest {
    private fun task(status: Int) = PaintTask(1, status, "fix", 4, 3, null)

    @Test
    fun statusTwoIsDoneAndCompletedMinusOneFailedTheRestPending() {
        val rules = listOf(-1, 0, 1, 2).map { task(it).run { Triple(isDone(), isCompleted(), isFailed()) } }
        assertEquals(
            listOf(Triple(false, false, true), Triple(false, false, false), Triple(false, false, false), Triple(true, true, false)),
            rules
        )
    }
}
