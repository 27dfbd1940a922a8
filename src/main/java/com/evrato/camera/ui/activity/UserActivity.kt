/*
 * Shows the signed-in user's id, nickname, registration time and VIP info, kept current by
 * observing the user LiveData; when that value is null it toasts and closes. The id row copies the
 * id through setMutilClick with a count of 2, the exit row calls UserManager.logout, and the
 * delete row opens DeleteUserActivity.
 */
package com.evrato.camera.ui.activity

import android.os.Bundle
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.copyToClipboard
import com.brivaza.base.utils.setMutilClick
import com.brivaza.base.utils.showInfoToast
import com.brivaza.base.utils.startActivity
import com.evrato.camera.manager.UserManager
import com.evrato.tianya.camera.databinding.ActivityUserBinding
import unnamed.PageStyle

class UserActivity : VBActivity<ActivityUserBinding>() {

    override fun getPageStyle(): PageStyle {
        return PageStyle.DEFAULT
    }

    override fun initViews(bundle: Bundle?) {
        binding.titleBar.setTitle("用户信息")
        setMutilClick(binding.userIdLayout, 2) {
            copyToClipboard(binding.userIdView.text.toString(), "内容已经复制到粘贴板")
        }
        // A null user, whether set after opening or already set when the observer becomes active,
        // toasts and finishes the screen, so this screen closes through this branch rather than
        // finishing itself on logout.
        UserManager.userLiveData.observe(this) { userInfo ->
            if (userInfo == null) {
                showInfoToast("请先登录")
                finish()
            } else {
                // The copy handlers read userIdView's text, so they copy whichever id was last
                // observed here.
                binding.userIdView.text = userInfo.id.toString()
                binding.userNicknameView.text = userInfo.displayNick
                binding.userRegisterView.text = userInfo.regTime
                binding.userVipExpireView.text = userInfo.vipInfo()
            }
        }
        setMutilClick(binding.userIdLayout, 2) {
            copyToClipboard(binding.userIdView.text.toString(), "用户ID已经复制到粘贴板")
        }
        binding.exitView.setOnClickListener {
            UserManager.logout()
        }

        binding.deleteUserView.setOnClickListener {
            startActivity(DeleteUserActivity::class.java)
        }
    }

}
