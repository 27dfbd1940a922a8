/*
 * Shared zero-length Entry array, reusable wherever an empty result is needed.
 */
package unnamed

object EmptyArrays {
    val EMPTY: Array<Entry> = arrayOf()
}
