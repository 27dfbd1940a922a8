/*
 * Shows a centred consent dialog that asks the user to accept the user agreement and the privacy
 * policy before login. initView passes the bound views to the companion's bindAgreement. That
 * method renders the linked HTML message and wires both buttons. Because bindAgreement takes plain
 * callbacks instead of the dialog, it can also fill any other DialogLoginAgreeBinding. Confirming
 * runs the caller's onConfirm and then closes the dialog; the close icon only closes it.
 */
package com.evrato.camera.ui.dialog

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.brivaza.base.ui.activity.WebViewActivity
import com.brivaza.base.ui.base.BaseDialog
import com.evrato.tianya.camera.R
import com.evrato.tianya.camera.databinding.DialogLoginAgreeBinding
import com.evrato.camera.App
import unnamed.AgreementUrls
import unnamed.DialogConfig
import unnamed.ScreenUtils

/**
 * 登录前置协议弹窗页面
 */
class LoginAgreeDialog(): BaseDialog<DialogLoginAgreeBinding>(createOptions()) {

    // 定义一个公共属性，用来存放点击事件
    var onConfirm: (() -> Unit)? = null

    /**
     * The confirm lambda reads the onConfirm property only when the button is tapped, so a
     * callback assigned after the dialog is created still takes effect.
     */
    override fun initView(view: View) {
        bindAgreement(
            context = requireContext(),
            binding = binding!!,
            onConfirm = {
                onConfirm?.invoke()
            },
            onCancel = {
                dismiss()
            },
        )
    }

    companion object {

        private fun createOptions() = DialogConfig().apply {
            // Width is 90% of the screen width, e.g. a 1080 px wide screen gives 972 px; the
            // height follows the content.
            width = (ScreenUtils.getScreenWidth(App.getContext()) * 0.9).toInt()
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
            // Back presses and taps outside the dialog do not cancel it, so the user leaves
            // through the confirm button or the close icon.
            cancelable = false
            canceledOnTouchOutside = false
            dimAmount = 0.7f
            style = R.style.AppDialogTheme
        }

        fun bindAgreement(
            context: Context,
            binding: DialogLoginAgreeBinding,
            onConfirm: () -> Unit,
            onCancel: () -> Unit) {
            val agreement = AgreementUrls
            val messageText = "请先仔细阅读 " +
                "<a href=\"${WebViewActivity.buildLink(context, agreement.userAgreementUrl(context))}\">《用户协议》</a>" +
                "和" +
                "<a href=\"${WebViewActivity.buildLink(context, agreement.privacyUrl(context))}\">《隐私协议》</a>" +
                "，确认是否同意"
            binding.messageText.text = Html.fromHtml(messageText)
            // Without LinkMovementMethod the anchor spans would show as links but ignore taps.
            binding.messageText.movementMethod = LinkMovementMethod.getInstance()

            // 监听弹窗按钮
            binding.confirmButton.setOnClickListener {
                onConfirm.invoke()
                // The order matters: the confirm callback runs first, then onCancel closes the
                // dialog.
                onCancel.invoke()
            }
            binding.closeImage.setOnClickListener { onCancel.invoke() }
        }
    }
}
