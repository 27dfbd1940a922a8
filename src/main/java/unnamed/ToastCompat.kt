/*
 * All five kinds go through make and so look alike: each builds a platform Toast with the given
 * text and duration and returns it unshown, leaving show() to the caller.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import com.evrato.camera.App

/**
 * Plain toasts of each kind; a null context falls back to the application's.
 */
object ToastCompat {
    fun normal(context: Context?, text: CharSequence?, duration: Int): Toast = make(context, text, duration)

    fun info(context: Context?, text: CharSequence?, duration: Int): Toast = make(context, text, duration)

    fun success(context: Context?, text: CharSequence?, duration: Int): Toast = make(context, text, duration)

    fun warning(context: Context?, text: CharSequence?, duration: Int): Toast = make(context, text, duration)

    fun error(context: Context?, text: CharSequence?, duration: Int): Toast = make(context, text, duration)

    /**
     * App.getContext() replaces a null context, so a toast can be built without an activity.
     */
    private fun make(context: Context?, text: CharSequence?, duration: Int) =
        Toast.makeText(context ?: App.getContext(), text, duration)
}
