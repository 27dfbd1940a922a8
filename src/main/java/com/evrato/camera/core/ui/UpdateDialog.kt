/*
 * Shows an app-update prompt built from an AppUpdateInfo and hides the cancel button when the
 * update is forced. newInstance sets up a non-cancelable, full-screen dialog with a translucent
 * backdrop and stores the info. It also wires confirm and close to their actions. initView reads
 * updateInfo only when the view is created, so the info must be assigned before the dialog is
 * shown, or it dismisses itself at once.
 */
package com.evrato.camera.core.ui

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.WindowManager
import com.brivaza.base.ui.base.BaseDialog
import com.evrato.camera.App
import com.evrato.camera.core.data.AppUpdateInfo
import com.evrato.tianya.camera.databinding.DialogUpdateBinding
import unnamed.DialogConfig

class UpdateDialog : BaseDialog<DialogUpdateBinding>() {

    /**
     * Null at initView time makes the dialog dismiss without binding any view.
     */
    var updateInfo: AppUpdateInfo? = null

    var onConfirm: () -> Unit = {}

    var ignoreCallback: () -> Unit = {}

    override fun initView(view: View) {
        // The local copy lets the null check smart-cast a mutable property.
        val updateInfo = updateInfo
        if (updateInfo == null) {
            dismiss()
            return
        }
        with(binding!!) {
            // Only the cancel button depends on forceUpdate, so the confirm button and the close
            // icon stay as the layout defines them.
            btnUpdateCancel.visibility =
                if (updateInfo.forceUpdate) View.GONE else View.VISIBLE
            pbDownloadProgressbar.visibility = View.GONE

            tvUpdateAppInfo.text = updateInfo.updateContent

            // Cancel just dismisses and does not record the version as ignored, so the same update
            // can be offered again.
            btnUpdateCancel.setOnClickListener {
                dismiss()
            }

            // Confirm does not dismiss, so the dialog stays up behind the opened link.
            btnUpdateConfirm.setOnClickListener {
                onConfirm()
            }

            ivUpdateClose.setOnClickListener {
                // The ignore callback runs before dismissing, so the version is recorded even
                // though the dialog then goes away.
                ignoreCallback()
                this@UpdateDialog.dismiss()
            }
        }
    }

    companion object {

        const val INITIAL_VALUE = 0

        fun newInstance(updateInfo: AppUpdateInfo): UpdateDialog {
            val config = DialogConfig().apply {
                cancelable = false
                height = WindowManager.LayoutParams.MATCH_PARENT
                width = WindowManager.LayoutParams.MATCH_PARENT
                // This ARGB value is black with alpha 0x55, about one third opaque.
                backgroundDrawable = ColorDrawable(0x55000000)
            }
            return UpdateDialog().apply {
                this.config = config
                this.updateInfo = updateInfo
                // Confirm opens the download page; closing skips this version from now on.
                onConfirm = {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.downloadUrl)))
                }
                ignoreCallback = {
                    App.appSettings.ignoreUpdate(updateInfo.versionCode)
                }
            }
        }
    }
}
