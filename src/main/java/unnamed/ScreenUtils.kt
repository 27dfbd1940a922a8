/*
 * Screen size in pixels, for layout code.
 */
package unnamed

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

object ScreenUtils {
    fun getScreenWidth(context: Context) = context.resources.displayMetrics.widthPixels

    /**
     * With [real], the whole display, system bars included; else the app's usable height.
     */
    fun getScreenHeight(context: Context, real: Boolean): Int {
        // This size can leave out system bars such as the navigation bar.
        if (!real) return context.resources.displayMetrics.heightPixels
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(metrics)
        return metrics.heightPixels
    }
}
