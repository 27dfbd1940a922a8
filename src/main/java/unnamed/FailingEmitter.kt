/*
 * Collector whose emit always throws NullPointerException, whatever value it receives.
 */
package unnamed

internal class FailingEmitter() : FlowCollector2<Any?> {
    override suspend fun emit(value: Any?): Unit = throw NullPointerException()
}
