/*
 * An empty ValueEmitter for Int values that declares no members of its own.
 */
package unnamed

class IntegerHandler : ValueEmitter<Int> {
}
