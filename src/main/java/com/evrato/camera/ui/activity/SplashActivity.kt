/*
 * Runs an ordered list of start-up checkers and then either opens HomeActivity or just closes
 * itself. initViews builds the list, which stays empty when the KEY_LOAD_DATA extra is false, and
 * hands it to checkerSequence. prepareEnterMain gates the first run on the stored user agreement
 * and starts check(). check() runs the sequence in lifecycleScope and uses the checking flag so
 * runs never overlap. A failed run sets needRecheck, so the next onResume restarts the sequence
 * from index 0.
 */
package com.evrato.camera.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.startActivityWith
import com.brivaza.chatai.core.splashchecker.LoginChecker
import com.brivaza.chatai.core.splashchecker.TimeSyncChecker
import com.evrato.camera.App
import com.evrato.camera.core.splashchecker.ActiveAppChecker
import com.evrato.camera.core.splashchecker.AppUpdateChecker
import com.evrato.camera.core.splashchecker.CheckerSequence
import com.evrato.camera.core.splashchecker.LoadDataChecker
import com.evrato.camera.core.splashchecker.SplashChecker
import com.evrato.camera.core.ui.UserAgreeDialog
import com.evrato.camera.manager.UserManager
import com.evrato.camera.module.AppConfig
import com.evrato.camera.module.UmengEvent
import com.evrato.camera.repo.TemplateRepo
import com.evrato.tianya.camera.databinding.ActivitySplashBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppInfoFormatter
import unnamed.PageStyle
import unnamed.CheckerHost
import unnamed.HostProvider
import unnamed.SetupChecker
import unnamed.SplashEnterClickListener
import unnamed.SuspendCondition

class SplashActivity : VBActivity<ActivitySplashBinding>(), CheckerHost {

    companion object {

        private const val DEFAULT_INT = 0
    }

    /**
     * needRecheck marks a run that returned false and is read only by onResume. checking is true
     * while checkerSequence.check is suspended.
     */
    private var needRecheck = false
    private var checking = false

    override fun getPageStyle() = PageStyle.DEFAULT

    override val host: HostProvider
        get() = this

    private val checkerSequence = CheckerSequence()

    override fun onResume() {
        super.onResume()
        // For example, a checker fails while the user has left the app. On return, the sequence is
        // rewound to the first checker and run again, unless a run is still in progress.
        if (needRecheck && !checking) {
            checkerSequence.index = 0
            check()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun check() {
        lifecycleScope.launch {
            // Clearing the flag before the guard means that even a call dropped because a run is
            // active cancels any pending recheck.
            needRecheck = false
            if (checking) return@launch
            checking = true
            // Suspends until the sequence finishes. Meanwhile checking stays true, so onResume and
            // further check() calls start nothing.
            val result = checkerSequence.check(this@SplashActivity)
            checking = false
            if (!result) {
                needRecheck = true
                return@launch
            }
            // Both extras default to true, so a plain launch ends in HomeActivity. Passing false
            // only runs the checks and returns to the caller.
            val enterMain = intent.getBooleanExtra("KEY_ENTER_MAIN", true)
            if (!enterMain) {
                finish()
                return@launch
            }
            binding.splashContainer.removeAllViews()
            startActivityWith(HomeActivity::class.java) {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            finish()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val checkers = mutableListOf<SplashChecker>()
        // When this is false, no checker is added and setData receives an empty list.
        val loadData = intent.getBooleanExtra("KEY_LOAD_DATA", true)
        if (loadData) {
            checkers.add(SetupChecker())
            checkers.add(TimeSyncChecker())
            checkers.add(AppUpdateChecker(AppConfig))
            // Loads the config first, then the templates
            checkers.add(LoadDataChecker(3, false, object : SuspendCondition {
                override suspend fun check(): Boolean {
                    // The checks short-circuit: templates are not initialised when the config
                    // refresh fails, and the condition then reports false.
                    if (!AppConfig.refreshNormalConfig()) return false
                    return TemplateRepo.init(false)
                }
            }))
            checkers.add(LoginChecker(UserManager))
            checkers.add(ActiveAppChecker())
        }
        checkerSequence.setData(checkers)
        binding.tvAppInfo.text = AppInfoFormatter.format(this)
        binding.btnEnter.setOnClickListener(SplashEnterClickListener(this))
        prepareEnterMain()
        lifecycleScope.launch {
            // The enter button is shown 10000 ms after setup, whatever state the checks are in.
            // The coroutine is cancelled if the activity is destroyed first.
            delay(10000L)
            binding.btnEnter.visibility = View.VISIBLE
        }
    }

    private fun prepareEnterMain() {
        if (!App.appSettings.isAgreeAccepted()) {
            UserAgreeDialog.newInstance().apply {
                // Writes AGREE_ACCEPT synchronously with commit = true, posts the activation
                // event, initialises the SDK and starts the checks from the first checker.
                agreeAction = {
                    App.appSettings.store.sp.edit(commit = true) {
                        putBoolean("AGREE_ACCEPT", true)
                    }
                    UmengEvent.ACTIVE.postMap()
                    App.instance!!.initSdk()
                    checkerSequence.index = DEFAULT_INT
                    check()
                    false
                }
                // Declining closes the splash without running any checker.
                cancelAction = {
                    finish()
                    false
                }
            }.show(supportFragmentManager, "useragree")
        } else {
            // When the agreement is already stored, the same start path runs without the dialog.
            App.instance!!.initSdk()
            checkerSequence.index = DEFAULT_INT
            check()
        }
    }
}
