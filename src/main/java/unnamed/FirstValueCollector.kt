package unnamed

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.internal.AbortFlowException

class FirstValueCollector(
    @JvmField val result: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {
    /**
     * Keeps just the first value; the abort, owned by this collector, stops further emits.
     */
    override suspend fun emit(value: Any?) {
        result.element = value
        throw AbortFlowException(this) // Stop the flow from completing
    }
}
