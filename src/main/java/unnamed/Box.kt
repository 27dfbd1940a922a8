package unnamed

/**
 * Base class of GenericBox.
 */
open class Box<T>
