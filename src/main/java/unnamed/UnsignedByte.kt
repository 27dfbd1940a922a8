/*
 * Wraps a Byte but orders and prints it as 0 to 255 by masking with 255, so -1 compares above 1
 * and prints "255". Equality and hashing use the raw byte.
 */
package unnamed

internal class UnsignedByte(val value: Byte) : Comparable<UnsignedByte> {
    override operator fun compareTo(other: UnsignedByte): Int = (this.value.toInt() and 255).compareTo(other.value.toInt() and 255)
    override fun equals(other: Any?): Boolean = this.value == (other as? UnsignedByte)?.value
    override fun hashCode(): Int = this.value.hashCode()
    override fun toString(): String = (this.value.toInt() and 255).toString()
}
