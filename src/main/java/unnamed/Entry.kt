package unnamed

/**
 * Element type of EmptyArrays.EMPTY.
 */
interface Entry
