/*
 * Settings screen whose rows open the agreement and privacy pages in WebViewActivity, open the
 * record, feedback and user screens, or run a network check. As a NetworkCheckHost it supplies
 * check() and owner(), and the network row calls the same check().
 */
package com.evrato.camera.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.brivaza.base.ui.activity.WebViewActivity
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.showToast
import com.brivaza.base.utils.startActivity
import com.evrato.camera.module.ali.AliLogin
import com.evrato.tianya.camera.databinding.ActivitySettingBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AgreementUrls
import unnamed.NetworkCheckHost
import unnamed.NetworkChecker
import unnamed.PageStyle

class SettingActivity : VBActivity<ActivitySettingBinding>(), NetworkCheckHost {

    companion object {

        const val DEFAULT_STATE: Int = 0

    }

    private val aliLoginVm: AliLogin by viewModels()

    override fun getPageStyle(): PageStyle = PageStyle.DEFAULT

    override fun initViews(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle("设置")
        binding.llSettingAgreement.setOnClickListener {
            WebViewActivity.start(this, AgreementUrls.userAgreementUrl(this))
        }
        binding.llSettingPrivacy.setOnClickListener {
            WebViewActivity.start(this, AgreementUrls.privacyUrl(this))
        }
        binding.llSettingRecord.setOnClickListener {
            startActivity(RecordActivity::class.java)
        }
        binding.llSettingFeedback.setOnClickListener {
            startActivity(FeedbackActivity::class.java)
        }
        binding.llSettingUser.setOnClickListener {
            startActivity(UserActivity::class.java)
        }
        binding.llSettingNet.setOnClickListener {
            check()
        }
        binding.llSettingCache.setOnClickListener {
            // lifecycleScope cancels this coroutine when the activity is destroyed, so hideLoading
            // and the toast never run after that.
            lifecycleScope.launch {
                showLoading()
                delay(2000)
                hideLoading()
                showToast("缓存已清除")
            }
        }
    }

    override fun check() {
        // Runs in lifecycleScope, so a check still in progress is cancelled with the activity and
        // never toasts on a destroyed screen.
        lifecycleScope.launch {
            showLoading()
            delay(2000)
            hideLoading()
            // Either result is shown.
            if (NetworkChecker().isAvailable(this@SettingActivity)) {
                showToast("网络正常")
            } else {
                showToast("网络不可用")
            }
        }
    }

    /**
     * Returns this activity itself.
     */
    override fun owner() = this
}
