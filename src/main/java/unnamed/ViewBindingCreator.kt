/*
 * Inflates any generated ViewBinding from its type alone: reified VB supplies the class, and
 * reflection calls its static inflate, passing parent and attach through.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

object ViewBindingCreator {
    /** Calls VB's static inflate(LayoutInflater, ViewGroup, boolean). */
    inline fun <reified VB : ViewBinding> inflateVB(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): VB =
        VB::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, attach) as VB
}
