/*
 * Flow collector whose emit ignores every value of any type and returns at once.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class NoOpCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
