/*
 * Dialog key listener that reports the back key as handled, so the back key is consumed, and
 * passes every other key on.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
  @Override
  public boolean onKey(DialogInterface dialogInterface, int keyCode,
                       KeyEvent keyEvent) {
    return keyCode == KeyEvent.KEYCODE_BACK;
  }
}
