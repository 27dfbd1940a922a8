/*
 * Represents a cancelled continuation as a case of exceptional completion. When no cause is given,
 * it uses a CancellationException that names the continuation. It also carries an int flag that is
 * changed atomically through one shared field updater.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.Continuation

class CancelledContinuation(continuation: Continuation<*>,
                                             cause: Throwable?,
                                             handled: Boolean) :
    CompletedExceptionally(cause ?: CancellationException("Continuation $continuation was cancelled normally"), handled) {
    // Updated only through resumedUpdater
    @Volatile
    @JvmField
    var _resumed = 0

    companion object {
        @JvmField
        val resumedUpdater: AtomicIntegerFieldUpdater<CancelledContinuation> = AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation::class.java, "_resumed")
    }
}
