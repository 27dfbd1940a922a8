package unnamed

import androidx.fragment.app.Fragment

/**
 * A fragment that keeps its view's binding in [binding] while the view exists.
 */
abstract class BindingFragment : Fragment() {
    @JvmField
    var binding: LayoutBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
