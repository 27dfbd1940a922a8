/*
 * Shows the about page with the app name, version and a hidden channel label, and checks for
 * updates. A check starts on open and again on each tap of the version-check text. The result
 * arrives through AboutVm.updateResult: an update that is needed opens UpdateDialog, a success
 * without an update shows an up-to-date toast, and a failure shows a retry toast.
 */
package com.evrato.camera.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.setMutilClick
import com.brivaza.base.utils.showWarningToast
import com.nirvana.tools.core.AppUtils
import com.evrato.camera.core.ui.UpdateDialog
import com.evrato.tianya.camera.databinding.ActivityAboutBinding
import unnamed.PageStyle
import unnamed.ChannelUtils

class AboutActivity : VBActivity<ActivityAboutBinding>() {

    companion object {

        const val DEFAULT_INDEX = 0
    }

    private val viewModel by viewModels<AboutVm>()

    override fun getPageStyle() = PageStyle.DEFAULT

    override fun initViews(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle("关于我们")
        // Each tap launches another check, and each check posts its own result to the observer
        // below.
        binding.tvVersionCheck.setOnClickListener {
            viewModel.load(this)
        }
        viewModel.init(this)
        viewModel.load(this)
        // Registering after the load calls still catches the first result, because load posts it
        // only after a two-second delay and LiveData delivers to active observers.
        viewModel.updateResult.observe(this) { rest ->
            val result = rest.value
            if (rest.isSuccess && result != null) {
                if (result.needUpdate(this@AboutActivity, true)) {
                    UpdateDialog.newInstance(rest.value!!)
                        .show(supportFragmentManager, "updateDialog")
                } else {
                    showWarningToast("已经是最新版本了")
                }
            } else {
                showWarningToast("版本更新请求失败， 请重试")
            }
        }

        binding.tvAppName.text = AppUtils.getAppName(this).toString()
        binding.tvCurrentVersion.text = "当前版本号：" + AppUtils.getVersionName(this)
        binding.tvChannel.text = "渠道：v" + ChannelUtils.getChannel(this)
        // Tapping the developer line five times reveals the channel
        setMutilClick(binding.tvDeveloper, 5) {
            binding.tvChannel.visibility = View.VISIBLE
        }
    }
}
