/*
 * A job's state, which ٻ can compare-and-set without locks.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Holds a job's [state], swapped atomically through ٻ.
 */
open class JobSupport {
    @Volatile
    @JvmField
    var state: Any? = JobStates.EMPTY_ACTIVE

    companion object {
        @JvmField
        val ٻ: AtomicReferenceFieldUpdater<JobSupport, Any> =
            AtomicReferenceFieldUpdater.newUpdater(JobSupport::class.java, Any::class.java, "state")
    }
}
