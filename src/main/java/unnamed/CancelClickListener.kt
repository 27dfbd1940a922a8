/*
 * Dismisses the given dialog fragment whenever the view is clicked.
 */
package unnamed

import android.view.View
import androidx.fragment.app.DialogFragment

class CancelClickListener(private val dialog: DialogFragment) : View.OnClickListener {
    override fun onClick(v: View) = dialog.dismiss()
}
