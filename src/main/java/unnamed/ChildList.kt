package unnamed

/**
 * The list of a job's child handlers.
 */
interface ChildList
