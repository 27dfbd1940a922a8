/*
 * Sets up the "mine" page. Each clickable area gets a `MineClickListener` with an index from 0 to
 * 7, counted from `initialIndex`. An observer on the current user fills in the avatar and
 * nickname. Login is routed through the `AliLogin` view model, which `onLoginClick` and the two
 * function classes call for one-key login.
 */
package com.evrato.camera.ui.fragment

import android.view.View
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.brivaza.base.utils.startActivity
import com.evrato.camera.manager.UserManager
import com.evrato.camera.module.ali.AliLogin
import com.evrato.camera.ui.activity.UserActivity
import com.evrato.tianya.camera.R
import com.evrato.tianya.camera.databinding.FragmentMineBinding
import unnamed.BaseFragment
import unnamed.MineClickListener
import unnamed.PageStyle
import unnamed.PageStyleProvider

class MineFragment : BaseFragment<FragmentMineBinding>(), PageStyleProvider {

    companion object {
        /**
         * Base offset added to every click index passed to `MineClickListener`.
         */
        const val initialIndex = 0
    }

    /**
     * viewModel 对 com.evrato.camera.ui.fragment.MineFragment 唯一
     */
    private val aliLogin: AliLogin by viewModels()

    override fun initView() {
        // The order row is hidden even though it still gets listener index 5 below.
        binding.llMineOrder.visibility = View.GONE
        binding.tvUserName.setOnClickListener(MineClickListener(this, initialIndex + 0))
        binding.containerAvatar.setOnClickListener(MineClickListener(this, initialIndex + 1))
        binding.llMineAbout.setOnClickListener(MineClickListener(this, initialIndex + 2))
        binding.imgMineSetting.setOnClickListener(MineClickListener(this, initialIndex + 3))
        binding.clVipInvalid.setOnClickListener(MineClickListener(this, initialIndex + 4))
        binding.llMineOrder.setOnClickListener(MineClickListener(this, initialIndex + 5))
        binding.llMineRecord.setOnClickListener(MineClickListener(this, initialIndex + 6))
        UserManager.userLiveData.observe(this) { it ->
            if (it != null) {
                // When a user is present, the icon is loaded circle-cropped, with the default
                // avatar shown while it loads.
                Glide.with(this).load(it.icon).placeholder(R.drawable.default_avatar)
                    .transform(CircleCrop()).into(binding.ivUserAvatar)
            }else{
                // 默认头像
                binding.ivUserAvatar.setImageResource(R.drawable.default_avatar)
            }
            // Both VIP panels are hidden on every user update, logged in or not.
            binding.clVipInvalid.visibility = View.GONE
            binding.clVipValid.visibility = View.GONE
            with(binding) {
                // A null user shows "未登录" as the name.
                tvUserName.text = it?.displayNick ?: "未登录"
            }
        }
        binding.llMineTask.setOnClickListener(MineClickListener(this, initialIndex + 7))
        aliLogin.init(this)
    }

    override fun getPageStyle() = PageStyle.DEFAULT

    fun onLoginClick() {
        // A logged-in user is sent to `UserActivity`; otherwise one-key login starts on the host
        // activity.
        if (UserManager.isLoggedIn()) requireActivity().startActivity(UserActivity::class.java)
        else aliLogin.startOneKeyLogin(this.requireActivity())
    }

    /**
     * Wraps the login call as a `() -> Unit` so it can be passed where a plain callback is
     * expected; `requireActivity` throws if the fragment is detached when it runs.
     */
    class OneKeyLogin(private val fragment: MineFragment) : () -> Unit {
        override fun invoke() {
            fragment.aliLogin.startOneKeyLogin(fragment.requireActivity())
        }
    }

    /**
     * Same behaviour as `OneKeyLogin`, as a separate type.
     */
    class OneKeyLoginForTasks(private val fragment: MineFragment) : () -> Unit {
        override fun invoke() {
            fragment.aliLogin.startOneKeyLogin(fragment.requireActivity())
        }
    }
}
