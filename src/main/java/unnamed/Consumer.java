/*
 * Generic one-method callback that receives one value and returns nothing.
 */
package unnamed;

public interface Consumer<T> {
  void accept(T value);
}
