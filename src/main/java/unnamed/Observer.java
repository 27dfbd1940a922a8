/*
 * Adapts the androidx Observer to a Java interface with one accept method, so a lambda or a class
 * that implements accept works as a LiveData observer.
 */
package unnamed;

/**
 * A LiveData observer in the form ActivityLauncher takes: each value goes to {@link #accept},
 * which hands it to an {@link Action}.
 */
public interface Observer extends androidx.lifecycle.Observer<Object> {
    void accept(Object value);

    @Override
    default void onChanged(Object value) {
        accept(value);
    }

    /** What an observer does with a value. */
    interface Action {
        void invoke(Object value);
    }
}
