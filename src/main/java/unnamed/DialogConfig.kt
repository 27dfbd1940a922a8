/*
 * Plain settings holder for a dialog window; cancelling by back press and by touching outside are
 * both on by default.
 */
package unnamed

import android.graphics.drawable.Drawable

/**
 * Window settings of a BaseDialog; null leaves the theme's value.
 */
class DialogConfig {
    var width: Int? = null
    var height: Int? = null
    var gravity: Int? = null
    var dimAmount: Float? = null
    var backgroundDrawable: Drawable? = null

    /** A style resource, given to setStyle before the dialog is made. */
    var style: Int? = null
    var cancelable = true
    var canceledOnTouchOutside = true
}
