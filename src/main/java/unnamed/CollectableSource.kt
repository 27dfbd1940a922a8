/*
 * Declares one generic method that receives a SelectInstance and a function of a value and a
 * Continuation.
 */
package unnamed

import kotlin.coroutines.Continuation

interface CollectableSource<Q> {
    fun <R> collectFlow(select: SelectInstance<in R>, flow: Function2<in Q, in Continuation<in R>, Any?>)
}
