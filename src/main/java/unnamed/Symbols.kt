/*
 * Shared named Symbol constants NULL, UNINITIALIZED and DONE, each created once.
 */
package unnamed

/**
 * 常用的 [Symbol] 值
 */
object Symbols {
    @JvmField
    val NULL = Symbol("NULL")

    @JvmField
    val UNINITIALIZED = Symbol("UNINITIALIZED")

    @JvmField
    val DONE = Symbol("DONE")
}
