package unnamed;

/**
 * Marker for result callbacks (see ActivityCallbacks).
 */
public interface ResultCallbacks {}
