/*
 * Forwards to View.setTransitionVisibility; NewApi lint is suppressed, so no API level is checked
 * here.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewCompatBase {
  @SuppressLint("NewApi")
  public void setTransitionVisibility(View view, int visibility) {
    view.setTransitionVisibility(visibility);
  }
}
