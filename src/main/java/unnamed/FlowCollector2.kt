/*
 * Collector whose emit ignores the value unless a subclass overrides it.
 */
package unnamed

/**
 * Receives emitted values; by default a value is dropped.
 */
interface FlowCollector2<in T> {
    suspend fun emit(value: T) {}
}
