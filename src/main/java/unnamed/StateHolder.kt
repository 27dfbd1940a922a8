/*
 * On the first read of stateFlow, creates one MutableStateFlow seeded with initialValue and caches
 * it in countFlow.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class StateHolder<S : Filter<*>> {
    var countFlow: MutableStateFlow<Int>? = null
    var slots: Array<S>? = null
    var initialValue = 0
    var count = 0

    val stateFlow: StateFlow<Int>
        get() = synchronized(this) {
            var flow = countFlow
            if (flow == null) {
                flow = MutableStateFlow(initialValue)
                countFlow = flow
            }
            flow
        }
}
