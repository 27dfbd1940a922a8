/*
 * Runs the photo-repair screen: a tap on the chooser image is handled by PhotoFixClickListener,
 * and both view models are set up with this activity. When sdTaskVm reports a fix result, a
 * success opens a TaskProgressDialog carrying the task id, and a failure shows the result's
 * message as a toast. The view models are public because the separate callback classes reach them
 * through this activity.
 */
package com.evrato.camera.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.showWarningToast
import com.evrato.camera.module.ali.AliLogin
import com.evrato.camera.ui.dialog.TaskProgressDialog
import com.evrato.camera.ui.vms.SdTaskVm
import com.evrato.tianya.camera.databinding.ActivityPhotoFixBinding
import unnamed.Extensions
import unnamed.PhotoFixClickListener
import unnamed.PageStyle

class PhotoFixActivity : VBActivity<ActivityPhotoFixBinding>() {
    companion object {
        const val REQUEST_CODE = 0
    }

    val aliLoginVm by viewModels<AliLogin>()
    val sdTaskVm by viewModels<SdTaskVm>()

    override fun getPageStyle() = PageStyle.DEFAULT

    override fun initViews(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle("老照片修复")

        binding.imgChoose.setOnClickListener(PhotoFixClickListener(this))

        // Both view models are initialised before fixResult is observed.
        aliLoginVm.init(this)
        sdTaskVm.init(this)
        sdTaskVm.fixResult.observe(this) {
            if (it.isSuccess) {
                // A successful result is taken to always carry a non-null value.
                val response = it.value!!
                val dialogProgress = TaskProgressDialog()
                // The task id goes in as the dialog argument "key_taskid".
                Extensions.putArgument(dialogProgress, "key_taskid", response.id)
                // only show the dialog while the activity is in the foreground
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // If the activity isn't resumed, the dialog is not shown, and it is not shown
                    // again later for that result.
                    dialogProgress.show(supportFragmentManager, "dialog_task_progress")
                }
            } else {
                showWarningToast(it.msg)
            }
        }
    }

}
