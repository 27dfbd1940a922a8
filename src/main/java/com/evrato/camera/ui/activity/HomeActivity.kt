/*
 * Hosts the Home and Mine tabs and a camera button, and requests update info on start. initViews
 * builds fms, reusing fragments restored under their tags, wires the bar, then shows tab 0.
 * switchTab is the only place fragments are added or shown. It resumes and shows the target, caps
 * the previous tab at STARTED and hides it, then applies the target's PageStyle, keeping
 * currentFragment, currentIndex and barStyle in step. fms must be set before any switchTab call.
 */
package com.evrato.camera.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.showWarningToast
import com.umeng.analytics.MobclickAgent
import com.evrato.camera.core.ui.UpdateDialog
import com.evrato.camera.ui.fragment.HomeFragment
import com.evrato.camera.ui.fragment.MineFragment
import com.evrato.camera.utils.pictureselector.AlbumUtils
import com.evrato.tianya.camera.R
import com.evrato.tianya.camera.databinding.ActivityHomeBinding
import com.evrato.camera.ui.vms.MainVm
import unnamed.PageStyle
import unnamed.PageStyleProvider

class HomeActivity : VBActivity<ActivityHomeBinding>() {

    companion object {
        private const val INITIAL_INDEX = 0
    }

    private val viewModel by viewModels<MainVm>()

    override fun getPageStyle(): PageStyle {
        return PageStyle.DEFAULT
    }

    override fun onDestroy() {
        MobclickAgent.onKillProcess(this)     //   结束统计
        super.onDestroy()
    }

    /**
     * Index 0 is Home and 1 is Mine, matching the bar and the "tab$index" tags.
     */
    private lateinit var fms: List<Fragment>

    /**
     * Stays null until the first successful switch, which is what lets that first call run in any
     * lifecycle state.
     */
    private var currentFragment: Fragment? = null
    private var currentIndex = 0
    private var barStyle: PageStyle = PageStyle.DEFAULT

    override fun initViews(savedInstanceState: Bundle?) {
        // A recreated activity gets its tabs back from the fragment manager, under the tags they
        // were added with; the bar starts on Home again, so a restored Mine tab is hidden.
        val homeFrg = supportFragmentManager.findFragmentByTag("tab0") as? HomeFragment ?: HomeFragment()
        val mineFrg = supportFragmentManager.findFragmentByTag("tab1") as? MineFragment ?: MineFragment()
        if (mineFrg.isAdded) supportFragmentManager.beginTransaction().run {
            setMaxLifecycle(mineFrg, Lifecycle.State.STARTED)
            hide(mineFrg)
            commit()
        }

        fms = listOf(homeFrg, mineFrg)

        // A failed request and a successful one with no value both show the warning; UpdateDialog
        // appears only when needUpdate returns true.
        viewModel.updateInfo.observe(this) { rest ->
            val info = rest.value
            if (rest.isSuccess && info != null) {
                if (info.needUpdate(this@HomeActivity, true)) {
                    val dialog = UpdateDialog.newInstance(info)
                    dialog.show(supportFragmentManager, "updateDialog")
                }
            } else {
                showWarningToast("版本更新请求失败， 请重试")
            }
        }
        viewModel.load()

        binding.llHome.setOnClickListener {
            switchTab(0)
            deselectChildren(binding.llMine)
            selectChildren(binding.llHome)
        }

        binding.llMine.setOnClickListener {
            switchTab(1)
            deselectChildren(binding.llHome)
            selectChildren(binding.llMine)
        }

        binding.frameCamera.setOnClickListener {
            onCameraClick()
        }

        // Highlights Home to match INITIAL_INDEX, which is the Home tab's index in fms.
        selectChildren(binding.llHome)
        switchTab(INITIAL_INDEX)
    }

    fun selectChildren(container: ViewGroup) {
        for (child in container.children) {
            child.isSelected = true
        }
    }

    fun deselectChildren(container: ViewGroup) {
        for (child in container.children) {
            child.isSelected = false
        }
    }

    fun switchTab(index: Int) {
        // only switch while resumed, unless no tab is shown yet
        val currentState = lifecycle.currentState
        if (Lifecycle.State.RESUMED != currentState && currentFragment != null) {
            return
        }

        // Re-tapping the shown tab commits nothing.
        if (currentFragment != null && currentIndex == index) {
            return
        }

        // An index outside fms, such as 2, returns with no state change.
        val targetFrg = fms.getOrNull(index) ?: return

        if (targetFrg.isAdded) {
            supportFragmentManager.beginTransaction().run {
                setMaxLifecycle(targetFrg, Lifecycle.State.RESUMED)
                show(targetFrg)
                commit()
            }
        } else {
            supportFragmentManager.beginTransaction().run {
                // This tag is what initViews finds after recreation, so the restored fragment is
                // reused instead of a second copy being added.
                add(R.id.home_container, targetFrg, "tab$index")
                setMaxLifecycle(targetFrg, Lifecycle.State.RESUMED)
                show(targetFrg)
                commit()
            }
        }

        // Example Home to Mine: Mine is raised to RESUMED and shown, then Home is held at STARTED
        // and hidden, leaving one resumed tab.
        currentFragment?.let { previous ->
            supportFragmentManager.beginTransaction().run {
                setMaxLifecycle(previous, Lifecycle.State.STARTED)
                hide(previous)
                commit()
            }
        }

        currentFragment = targetFrg
        currentIndex = index

        // Fragments that are not a PageStyleProvider get DEFAULT; the style is applied only when
        // it differs from barStyle.
        val st = (targetFrg as? PageStyleProvider)?.getPageStyle() ?: PageStyle.DEFAULT
        if (st != barStyle) {
            st.apply(this)
            barStyle = st
        }
    }

    /**
     * Takes a photo; the photo opens the portrait editor (BottomNaviMediaAction).
     */
    private fun onCameraClick() {
        AlbumUtils.takePhoto(this, onSuccess = BottomNaviMediaAction(this))
    }
}
