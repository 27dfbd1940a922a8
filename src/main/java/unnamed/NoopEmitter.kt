/*
 * FlowCollector2 over Any? values that declares no members of its own.
 */
package unnamed

internal class NoopEmitter() : FlowCollector2<Any?> {
}
