/*
 * show maps isLong to LENGTH_LONG or LENGTH_SHORT and displays the toast at once; item.type is
 * never read, so all kinds look the same.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import com.evrato.camera.App

/**
 * Shows app toasts; a null context falls back to the application's.
 */
object ToastManager {
    /**
     * [type]: 0 warning, 1 info, 2 success, 3 normal, 4 error.
     */
    class ToastItem(val type: Int, val text: CharSequence?, val isLong: Boolean)

    fun show(context: Context?, item: ToastItem) {
        /**
         * Null or empty text shows nothing.
         */
        if (item.text.isNullOrEmpty()) return
        Toast.makeText(context ?: App.getContext(), item.text, if (item.isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
