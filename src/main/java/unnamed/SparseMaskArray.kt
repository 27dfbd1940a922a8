/*
 * Ten int slots with a bitmask, where bit i of mask records that slot i has been set.
 */
package unnamed

class SparseMaskArray {
    val values = IntArray(10)
    var mask = 0

    fun put(index: Int, value: Int): SparseMaskArray {
        // Out-of-range indexes are silently ignored, and put still returns this for chaining.
        if (index >= 0 && index < values.size) {
            mask = mask or (1 shl index)
            values[index] = value
        }
        return this
    }

    fun getSlot7OrDefault(): Int {
        // 0x80 is bit 7, so slot 7 is returned only if it was set; otherwise the method returns
        // 0xFFFF.
        return if (mask and 0x80 != 0) {
            values[7]
        } else {
            0xFFFF
        }
    }

    fun merge(other: SparseMaskArray) {
        repeat(10) {
            // Only slots set in other are copied: other.mask 0b101 copies slots 0 and 2 and leaves
            // the rest.
            val bits = (1 shl it) and other.mask
            if (bits != 0) {
                put(it, other.values[it])
            }
        }
    }
}
