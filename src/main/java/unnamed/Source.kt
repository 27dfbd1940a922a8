package unnamed

/**
 * The source a ChainLink refers to.
 */
interface Source
