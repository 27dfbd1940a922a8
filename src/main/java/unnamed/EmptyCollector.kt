/*
 * Emitter over Any? values that declares no members of its own.
 */
package unnamed

internal class EmptyCollector() : Emitter<Any?> {
}
