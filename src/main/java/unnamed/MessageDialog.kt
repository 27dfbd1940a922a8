package unnamed

import android.view.View
import com.brivaza.base.ui.dialogs.ConfirmDialog

/**
 * A ConfirmDialog with a single button: 确定 runs [onConfirm] and closes it.
 */
class MessageDialog : ConfirmDialog() {
    var onConfirm: () -> Unit = {}

    override fun initView(view: View) {
        setRightButton("确定", onClick = { onConfirm() })
        setMiddleButton(visible = false)
        super.initView(view)
    }
}
