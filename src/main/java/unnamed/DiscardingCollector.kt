/*
 * Collects any flow while dropping every emitted value, so only upstream side effects happen.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class DiscardingCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
