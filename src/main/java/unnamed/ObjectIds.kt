/*
 * Formats identity hash codes as short hex strings; for example, 255 becomes "ff".
 */
package unnamed

object ObjectIds {
    /**
     * The identity hash code of [obj] in hex, for toString output.
     */
    fun hex(obj: Any): String = Integer.toHexString(System.identityHashCode(obj))
}
