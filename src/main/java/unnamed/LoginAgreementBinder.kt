/*
 * Binds the login agreement row. It renders a sentence linking to the user agreement and the
 * privacy policy, makes those links tappable, and keeps a local agree flag that the checkbox image
 * toggles. onClick uses the flag to run the login action at once, or first asks through a dialog
 * whose confirmation sets the flag.
 */
package unnamed

import android.text.Html
import android.text.method.LinkMovementMethod
import androidx.fragment.app.FragmentActivity

import com.brivaza.base.ui.activity.WebViewActivity
import com.evrato.camera.ui.dialog.LoginAgreeDialog
import com.evrato.tianya.camera.databinding.LayoutLoginAgreeBinding

class LoginAgreementBinder(val binding: LayoutLoginAgreeBinding) {
    /**
     * Starts false for each new binder and lives only here; the image's selected state mirrors it.
     */
    var agreed = false

    init {
        val agreeString = buildString {
            append("首次登录会创建新账号，且代表同意 ")
            append(
                "<a href=\"${
                    WebViewActivity.buildLink(
                        binding.root.context,
                        AgreementUrls.userAgreementUrl(binding.root.context)
                    )
                }\">《用户协议》</a>"
            )
            append("和")
            append(
                "<a href=\"${
                    WebViewActivity.buildLink(
                        binding.root.context,
                        AgreementUrls.privacyUrl(binding.root.context)
                    )
                }\">《隐私协议》</a>"
            )
        }

        @Suppress("DEPRECATION") binding.tvAgreement.text = Html.fromHtml(agreeString)
        // Without this movement method, the anchors in the spanned text would draw as links but
        // not respond to taps.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.ivAgree.setOnClickListener {
            // Flips the flag and mirrors it in the selected state, so the image always shows the
            // current choice.
            agreed = !agreed
            it.isSelected = agreed
        }

    }

    /**
     * Runs [action] once the user has agreed. Until then LoginAgreeDialog asks first; agreeing there
     * ticks the box and runs the action.
     */
    fun onClick(activity: FragmentActivity, action: () -> Unit) {
        if (agreed) {
            action()
            return
        }
        val dialog = LoginAgreeDialog()
        // Confirming sets the flag and selects the image before running the action, so later calls
        // skip the dialog.
        dialog.onConfirm = {
            agreed = true
            binding.ivAgree.isSelected = true
            action()
        }
        dialog.show(activity.supportFragmentManager, "login_agree")
    }
}
