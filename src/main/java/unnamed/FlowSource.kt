/*
 * A source that suspends while it pushes its values into a given collector.
 */
package unnamed

/**
 * A source of values handed to a collector.
 */
interface FlowSource<T> {
    suspend fun collect(collector: FlowCollector2<T>)
}
