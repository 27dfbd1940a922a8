/*
 * Receives the agree, cancel and close clicks, each with the clicked view.
 */
package unnamed;

import android.view.View;

public interface ViewClickCallbacks {
  void onAgreeClick(View view);

  void onCancelClick(View view);

  void onCloseClick(View view);
}
