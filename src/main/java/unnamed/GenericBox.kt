/*
 * Box specialized to Unit, adding no members of its own.
 */
package unnamed

class GenericBox<I, O> : Box<Unit>()
