/*
 * Timed task that runs its wrapped action each time its interval is queried, then answers -1.
 */
package unnamed

import kotlin.jvm.functions.Function0

class InvokeOnceTask(private val action: Function0<*>, name: String?, daemon: Boolean, taskName: String?, cancelable: Boolean) : TimedTask(taskName, cancelable) {
    override fun getInterval(): Long {
        action.invoke()
        return -1
    }
}
