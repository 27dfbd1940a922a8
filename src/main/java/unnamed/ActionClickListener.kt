/*
 * Adapts a no-argument lambda to View.OnClickListener; the clicked view is not passed on.
 */
package unnamed

import android.view.View

/**
 * Runs action on each click. index tells the callers apart (2 the dark title bar's right icon).
 */
class ActionClickListener(val action: () -> Unit, val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        action()
    }
}
