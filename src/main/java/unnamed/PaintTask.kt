/*
 * A paint task's data as the server sends it, with status checks.
 */
package unnamed

import androidx.annotation.Keep

/** A photo-fix task on the paint host; its status goes from queued (0) and running (1) to done (2) or failed (-1). */
@Keep
class PaintTask(
    val id: Long,
    var status: Int,
    val taskType: String?,
    val width: Int,
    val height: Int,
    val createTime: String?
) {
    fun isDone(): Boolean = status == STATUS_DONE

    /**
     * Another name for isDone; queued and running tasks are neither done nor failed.
     */
    fun isCompleted(): Boolean = isDone()

    fun isFailed(): Boolean = status == STATUS_FAILED

    companion object {
        const val STATUS_DONE = 2
        const val STATUS_FAILED = -1
    }
}
