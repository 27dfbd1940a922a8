/*
 * Click listener shared by the agreement dialog's buttons. Index 0 runs the dialog's agreeAction
 * and any other index runs its cancelAction. Either way, the dialog is dismissed when the action
 * returns false.
 */
package unnamed;

import android.view.View;

import com.evrato.camera.core.ui.UserAgreeDialog;

public final class DialogButtonListener implements View.OnClickListener {
  public final int index;
  public final UserAgreeDialog dialog;

  @Override
  public final void onClick(View view) {
    switch (index) {
      case 0: {

        UserAgreeDialog dialog = this.dialog;

        Preconditions.checkNotNullParameter(dialog, "this$0");
        boolean result = dialog.agreeAction.invoke(dialog).booleanValue();
        // A true result leaves the dialog open; only false dismisses it.
        if (!result) {
          dialog.dismiss();
        }

        break;
      }


      default: {
        UserAgreeDialog dialog = this.dialog;

        Preconditions.checkNotNullParameter(dialog, "this$0");

        boolean result = dialog.cancelAction.invoke(dialog).booleanValue();
        if (!result) {
          dialog.dismiss();

          return;
        }
      }

    }
  }

  public DialogButtonListener(UserAgreeDialog dialog, int i) {
    this.index = i;
    this.dialog = dialog;


  }
}
