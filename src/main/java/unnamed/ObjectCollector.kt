/*
 * Declares a FlowCollector2 of nullable Any values, with no members of its own.
 */
package unnamed

class ObjectCollector : FlowCollector2<Any?>
