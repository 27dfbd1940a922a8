/*
 * Each link exposes its source and yields the following link, or null.
 */
package unnamed

interface ChainLink {

  val source: Source

  operator fun next(): ChainLink?
}
