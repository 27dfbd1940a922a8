package unnamed

import kotlin.coroutines.Continuation as ResumeHandle
import kotlin.jvm.functions.Function2 as TwoArgFunction
import unnamed.SelectInstance as SelectTarget

interface CollectableSource<Q> {
    /**
     * The select target takes R or a supertype of it.
     */
    fun <R> collectFlow(select: SelectTarget<in R>, flow: TwoArgFunction<in Q, in ResumeHandle<in R>, Any?>)
}
