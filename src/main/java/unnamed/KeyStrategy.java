/*
 * Lets a map hand a spent lookup key back to its pool through offer.
 */
package unnamed;

public interface KeyStrategy {
  /**
   * A key that can be handed back to its pool once a map holds an equal key.
   */
  interface Key {
    void offer();
  }
}
