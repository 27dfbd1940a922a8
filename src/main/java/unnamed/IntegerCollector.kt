/*
 * Declares an Emitter of Int values that has no members of its own.
 */
package unnamed

class IntegerCollector : Emitter<Int>
