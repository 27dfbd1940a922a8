/*
 * Runs a dialog button's callback, if it has one, and afterwards dismisses the dialog when the
 * button's config asks for it.
 */
package unnamed

import android.view.View
import com.brivaza.base.ui.dialogs.ConfirmDialog

class ButtonClickListener(private val config: ConfirmDialog.ButtonConfig, private val dialog: ConfirmDialog) :
    View.OnClickListener {

    override fun onClick(v: View) {
        config.onClick?.invoke()
        if (config.dismissOnClick) dialog.dismiss()
    }
}
