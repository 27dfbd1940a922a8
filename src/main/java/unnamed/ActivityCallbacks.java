/*
 * Combines the lifecycle callbacks and the result callbacks into one interface type.
 */
package unnamed;

public interface ActivityCallbacks extends LifecycleCallbacks, ResultCallbacks {}
