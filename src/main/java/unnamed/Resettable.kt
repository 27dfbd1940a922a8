/*
 * A contract for something that can be reset and can report an integer size.
 */
package unnamed

interface Resettable {
    fun reset()

    fun size(): Int
}
