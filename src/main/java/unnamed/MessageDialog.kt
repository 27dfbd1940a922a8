/*
 * Sets up the base confirm layout as a one-button message. Set title, message and onConfirm before
 * the view is built, because initView reads them only once.
 */
package unnamed

import android.view.View
import com.brivaza.base.databinding.BaseDialogConfirmBinding
import com.brivaza.base.ui.base.BaseDialog

/**
 * A title, a message and one button on the confirm layout: 确定 runs [onConfirm] and closes it.
 */
class MessageDialog : BaseDialog<BaseDialogConfirmBinding>() {
    var title: CharSequence? = null
    var message: String? = null
    var onConfirm: () -> Unit = {}

    override fun initView(view: View) {
        val vb = binding!!
        vb.tvTitle.text = title
        vb.tvMessage.text = message
        // A null message hides its view, so a dialog with only a title shows no empty gap.
        vb.tvMessage.visibility = if (message == null) View.GONE else View.VISIBLE
        vb.buttonLeft.visibility = View.GONE
        vb.buttonMiddle.visibility = View.GONE
        vb.buttonRight.text = "确定"
        vb.buttonRight.setOnClickListener {
            onConfirm()
            dismiss()
        }
    }
}
