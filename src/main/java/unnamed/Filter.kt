/*
 * Base predicate; subclasses decide whether a value of type F passes.
 */
package unnamed

abstract class Filter<F> {
    abstract fun accept(filter: F): Boolean
}
