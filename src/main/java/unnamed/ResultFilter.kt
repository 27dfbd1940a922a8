/*
 * A PendingResult that also decides, separately for values and for errors, whether to accept each
 * one.
 */
package unnamed

interface ResultFilter<T> : PendingResult<T> {
    fun acceptValue(v: T): Boolean
    fun acceptError(e: Throwable): Boolean
}
