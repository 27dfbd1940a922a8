/*
 * Status bar styles that a page applies to its activity's window.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View

/**
 * How a page styles the status bar.
 */
enum class PageStyle {
    /** Leaves the window as the theme made it. */
    NONE,

    /** A white status bar with dark icons. */
    DEFAULT;

    fun apply(activity: Activity) {
        if (this == NONE) return
        activity.window.statusBarColor = Color.WHITE
        // Light status bar icons exist only from API 23 on; older devices get the white bar with
        // their default icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            @Suppress("DEPRECATION")
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
