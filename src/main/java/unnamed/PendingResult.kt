package unnamed

/**
 * A result of T that is not there yet.
 */
interface PendingResult<T>
