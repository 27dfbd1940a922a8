/*
 * Inflates the view binding in onCreateView, keeps it only while the view lives, calls initData
 * once the view is created, and shows or hides a loading indicator through a LoadingHelper of its
 * own.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.brivaza.base.ui.LoadingHelper

/**
 * A fragment whose view is the binding VB, its type argument, inflated by reflection.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), LoadingHost {
    private var viewBinding: VB? = null
    private val loadingHelper = LoadingHelper()

    /**
     * Valid between onCreateView and onDestroyView.
     */
    val binding: VB get() = viewBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must be stored before binding.root is read below, because the getter fails
        // on null.
        viewBinding = inflateBinding(this, 0, inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    /**
     * Runs once the view exists; by default it sets up the views.
     */
    open fun initData() = initView()

    open fun initView() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be collected while the fragment lives on;
        // reading binding then throws until the next onCreateView.
        viewBinding = null
    }

    override fun showLoading(delay: Long?, cancelable: Boolean) = loadingHelper.showLoading(this, delay, cancelable)

    override fun hideLoading() = loadingHelper.hide()
}
