package com.evrato.camera.ui.activity

import android.os.Bundle
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.copyToClipboard
import com.brivaza.base.utils.setMultiClickListener
import com.brivaza.base.utils.showInfoToast
import com.evrato.camera.manager.UserManager
import com.evrato.tianya.camera.databinding.ActivityUserBinding
import unnamed.BarConfig

class UserActivity : VBActivity<ActivityUserBinding>() {

    override fun getBarConfig(): BarConfig {
        return BarConfig.TITLE_BAR
    }

    override fun initViews(bundle: Bundle?) {
        vb.titleBar.setTitle("用户信息")
        vb.rlUserId.setMultiClickListener(2) {
            copyToClipboard(vb.userIdView.text.toString(), "内容已经复制到粘贴板")
        }
        // A null user means no one is logged in. The screen then shows a toast and closes itself,
        // whether this happens on opening or later.
        UserManager.userLiveData.observe(this) { userInfo ->
            if (userInfo == null) {
                showInfoToast("请先登录")
                finish()
            } else {
                vb.userIdView.text = userInfo.id.toString()
                vb.userNicknameView.text = userInfo.displayNick
                vb.userRegisterView.text = userInfo.regTime
                vb.userVipExpireView.text = userInfo.vipInfo()
            }
        }
        vb.rlUserId.setMultiClickListener(2) {
            copyToClipboard(vb.userIdView.text.toString(), "用户ID已经复制到粘贴板")
        }
        vb.exitView.setOnClickListener {
            // If logout clears userLiveData, the observer above shows the toast and finishes this
            // screen.
            UserManager.logout()
        }

        vb.deleteUserView.setOnClickListener {

        }
    }

}
