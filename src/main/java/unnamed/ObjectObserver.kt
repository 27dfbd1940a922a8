/*
 * A FlowCollector2 over Any that adds no members of its own.
 */
package unnamed

class ObjectObserver : FlowCollector2<Any> {
}
