/*
 * Declares another FlowCollector2 of nullable Any values, also with no members of its own.
 */
package unnamed

class ObjectCollectorFallback : FlowCollector2<Any?>
