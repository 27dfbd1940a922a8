/*
 * Abstract holder of listeners and an enabled flag, and subclasses define onUpdate.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds registered listeners and an enabled flag.
 */
public abstract class ListenerHolder {
    /**
     * A copy-on-write list lets listeners be iterated while others are added or removed.
     */
    public CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    public boolean enabled;

    public ListenerHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void onUpdate();

}
