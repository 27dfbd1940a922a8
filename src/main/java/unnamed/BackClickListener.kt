/*
 * Finds the Activity behind a possibly wrapped context and presses back in it when the view is
 * clicked.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

/**
 * Presses back in the activity that [context] belongs to.
 */
class BackClickListener(val context: Context, val index: Int = 0) : View.OnClickListener {

    override fun onClick(v: View) {
        var ctx: Context? = context
        // Unwraps one wrapper at a time until an Activity appears; a context with no Activity
        // behind it makes the click do nothing.
        while (ctx is ContextWrapper && ctx !is Activity) ctx = ctx.baseContext
        (ctx as? Activity)?.onBackPressed()
    }
}
