package unnamed

/**
 * Marker for a state object (see ActiveState).
 */
interface State
