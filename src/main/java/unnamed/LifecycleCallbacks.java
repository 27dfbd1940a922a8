package unnamed;

/**
 * Marker for lifecycle callbacks (see ActivityCallbacks).
 */
public interface LifecycleCallbacks {}
