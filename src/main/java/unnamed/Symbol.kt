/*
 * Two instances with one name still differ; toString shows the name in angle brackets.
 */
package unnamed

/**
 * A named marker object, compared by identity.
 */
class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
