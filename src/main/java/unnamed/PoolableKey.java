package unnamed;

/**
 * Marker for the keys of a GroupedLinkedMap.
 */
public interface PoolableKey {}
