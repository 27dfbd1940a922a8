package unnamed

import androidx.fragment.app.Fragment
import com.brivaza.base.databinding.BaseDialogLoadingSmallBinding
import com.brivaza.base.ui.base.BaseDialog

/**
 * Fixes BaseDialog's binding type to BaseDialogLoadingSmallBinding.
 */
class LoadingDialog : BaseDialog<BaseDialogLoadingSmallBinding>() {

    companion object {
        /**
         * Shows a new loading dialog over [fragment] and returns it, for the caller to dismiss.
         */
        fun show(fragment: Fragment) = LoadingDialog().also { it.show(fragment.childFragmentManager, "loading") }
    }
}
