package unnamed

/**
 * Marker for a type that emits values of T.
 */
interface Emitter<in T>
