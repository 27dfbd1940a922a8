/*
 * A single-method callback with no arguments, usable as a lambda.
 */
package unnamed

fun interface CompletionListener {

    fun onComplete()
}
