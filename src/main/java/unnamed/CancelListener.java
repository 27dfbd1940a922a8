/*
 * Callback with one no-argument method that runs on cancellation.
 */
package unnamed;

public interface CancelListener {
  void onCancel();
}
