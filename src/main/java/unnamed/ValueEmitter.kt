package unnamed

/**
 * Marker for a handler of values of T.
 */
interface ValueEmitter<T>
