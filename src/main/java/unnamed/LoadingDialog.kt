package unnamed

import com.brivaza.base.databinding.BaseDialogLoadingSmallBinding
import com.brivaza.base.ui.base.BaseDialog

/**
 * Declares no members; it only fixes BaseDialog's binding type to BaseDialogLoadingSmallBinding.
 */
class LoadingDialog : BaseDialog<BaseDialogLoadingSmallBinding>() {

}
