/*
 * Holds one cartoon style option: its image, name and type.
 */
package unnamed

data class CartoonStyle(
    val image: String,
    val name: String,
    val type: String
)
