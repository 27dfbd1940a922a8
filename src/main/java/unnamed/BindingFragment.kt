/*
 * Holds a view binding that subclasses set, and clears it when the view is destroyed so no
 * destroyed view stays referenced.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment that keeps its view's binding in [binding] while the view exists.
 */
abstract class BindingFragment : Fragment() {
    @JvmField
    var binding: ViewBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
