/*
 * Another FlowCollector2 over Any, with no members declared here.
 */
package unnamed

class ObjectSink : FlowCollector2<Any> {
}
