package unnamed;

/**
 * Marker for the listeners a ListenerHolder keeps.
 */
public interface Listener {}
