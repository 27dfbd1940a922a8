/*
 * Forwards collection to the wrapped delegate flow source, adding nothing of its own.
 */
package unnamed

class DelegatingFlow<T>(@JvmField val delegate: FlowSource<T>) : FlowSource<T>, Emitter<T> {
  override suspend fun collect(collector: FlowCollector2<T>) = delegate.collect(collector)
}
