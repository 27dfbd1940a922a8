/*
 * Single shared State instance that prints itself as "Active".
 */
package unnamed

object ActiveState : State {
    override fun toString(): String = "Active"
}
