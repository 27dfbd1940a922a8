package unnamed

/**
 * A node in a job's list of handlers.
 */
abstract class JobBase {
    /**
     * Removes this node from the list that holds it.
     */
    abstract fun remove()
}
