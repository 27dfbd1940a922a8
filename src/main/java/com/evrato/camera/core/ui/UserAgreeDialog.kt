/*
 * Shows a consent dialog whose body mixes plain sentences with two underlined spans in the theme's
 * link color, which open the user agreement and privacy URLs in WebViewActivity. initView attaches
 * DialogButtonListener to confirm with index 0 and to cancel with index 1. It then builds the text
 * piece by piece with TextAppendWrapper and applies it to infoView. newInstance returns a
 * full-width, wrap-height, non-cancelable dialog with dim amount 0.7.
 */
package com.evrato.camera.core.ui

import android.view.View
import android.view.ViewGroup
import com.brivaza.base.ui.activity.WebViewActivity
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.utils.resolveThemeAttribute
import com.evrato.camera.App
import com.evrato.camera.utils.TextAppendWrapper
import com.evrato.tianya.camera.databinding.DialogAgreeBinding
import unnamed.AgreementUrls
import unnamed.AppInfo
import unnamed.DialogButtonListener
import unnamed.DialogConfig

class UserAgreeDialog : BaseDialog<DialogAgreeBinding>() {

    /**
     * Each action returns whether to keep the dialog open; the default false dismisses it.
     */
    @JvmField
    var agreeAction: (dialog: UserAgreeDialog) -> Boolean = { false }
    @JvmField
    var cancelAction: (dialog: UserAgreeDialog) -> Boolean = { false }

    override fun initView(view: View) {
        val binding = this.binding!!
        // The index argument is what tells confirm (0) and cancel (1) apart for the shared
        // listener class.
        binding.confirmButton.setOnClickListener(DialogButtonListener(this, 0))
        binding.cancelView.setOnClickListener(DialogButtonListener(this, 1))
        val context = requireContext()
        //用户协议
        val userAgree = AgreementUrls.userAgreementUrl(context)
        //隐私政策
        val privcyAgree = AgreementUrls.privacyUrl(context)

        val colorLinkId = android.R.attr.textColorLink
        // The resolved link color is shared by both agreement spans so they match the theme's
        // links.
        val linkColor = resolveThemeAttribute(colorLinkId, context)

        // The text appears in the same order as the append2 calls, so reordering those calls
        // reorders the sentence.
        val contentBuilder = TextAppendWrapper()

        contentBuilder.append2(
            "欢迎您使用${AppInfo.appName(App.getContext())}！我们将通过",
        )
        contentBuilder.append2("《用户协议》", linkColor, isUnderline = true) {
            // requireContext is called when the span is tapped, so it uses the dialog's context at
            // that moment rather than the one captured above.
            WebViewActivity.start(requireContext() , userAgree)
        }
        contentBuilder.append2("和")
        contentBuilder.append2(
            "《隐私协议》",
            linkColor,
            isUnderline = true,
        ) {
            WebViewActivity.start(requireContext() , privcyAgree)
        }
        contentBuilder.append2(
            "帮助您了解我们收集，使用、存储和共享个人信息的情况，了解您的相关权利。" +
                    "为了帮您保存下载及识别设备、安全风险、我们需要申请设备权限和设备信息、" +
                    "如果您同意，请点击下方按钮以接受我们的服务"
        )
        // The built text, with its colors and click handlers, only reaches the screen through this
        // call.
        contentBuilder.applyTo(binding.infoView)
    }

    companion object {
        const val DEFAULT_STATE = 0
        fun newInstance(): UserAgreeDialog {
            val config = DialogConfig()
            config.width = ViewGroup.LayoutParams.MATCH_PARENT
            config.height = ViewGroup.LayoutParams.WRAP_CONTENT
            config.cancelable = false
            config.dimAmount = 0.7f
            return UserAgreeDialog().apply {
                this.config = config
            }
        }
    }
}
