/*
 * Builds the feedback page: shows a contact email, copies it or the configured WeChat id to the
 * clipboard on tap, and starts one-key login through the AliLogin view model.
 */
package com.evrato.camera.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.copyToClipboard
import com.brivaza.base.utils.showToast
import com.evrato.camera.module.AppConfig
import com.evrato.camera.module.ali.AliLogin
import com.evrato.tianya.camera.databinding.ActivityFeedbackBinding
import unnamed.PageStyle

class FeedbackActivity : VBActivity<ActivityFeedbackBinding>() {

    val aliLoginModel: AliLogin by viewModels()

    override fun getPageStyle(): PageStyle = PageStyle.DEFAULT

    override fun initViews(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle("用户反馈")

        // 优先使用配置中的客服邮箱
        val emailText = AppConfig.commonConfig.let { config ->
            if (config?.containsKey("customer_email") == true) {
                // Reached only when the config exists and holds the key; otherwise the built-in
                // address is shown.
                config["customer_email"].toString()
            } else {
                "support@mail.example" // 默认值
            }
        }
        
        binding.tvEmail.text = emailText

        binding.cardEmail.setOnClickListener {
            copyToClipboard(emailText)
            showToast("邮箱已复制")
        }

        binding.cardWx.setOnClickListener {
            showToast("微信号已复制")
            // The WeChat id is read from AppConfig on every tap, not cached.
            copyToClipboard(AppConfig.getWechat())
        }
        // One-key login starts as soon as the views are set up.
        aliLoginModel.startOneKeyLogin(this)
    }
}
