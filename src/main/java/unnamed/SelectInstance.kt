/*
 * Defines the contract for a select operation. It exposes its completion continuation and its
 * selected and completed states, accepts handlers, and can try to select, resume atomically or
 * resume with an exception.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * Internal representation of select instance.
 */
interface SelectInstance<in R> {

    /**
     * Returns completion continuation.
     */
    val completion: Continuation<R>

    val isSelected: Boolean

    val isCompleted: Boolean

    fun trySelect(idempotent: ResumeOp?): Any?

    fun performAtomicResume(descriptor: AtomicDescriptor): Any?

    //注册处理器
    fun registerHandler(handler: CompletionListener)

    fun resumeWithException(exception: Throwable)
}
