/*
 * Base activity that relaunches the app from its launcher entry when restored from saved state. It
 * then applies a page style, installs content from createContentView, wires an optional back
 * button and calls initViews. Loading display goes through a LoadingHelper owned by each activity.
 */
package com.brivaza.base.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.brivaza.base.ui.LoadingHelper
import com.evrato.tianya.camera.R
import com.evrato.camera.ui.activity.SplashActivity
import unnamed.BackClickListener
import unnamed.LoadingHost
import unnamed.PageStyle
import unnamed.PageStyleProvider

abstract class BaseActivity : AppCompatActivity(), PageStyleProvider, LoadingHost {
    private var loadingHelper = LoadingHelper()

    companion object {
        // Shared by all activities; once true, later restorations skip the relaunch for as long as
        // it stays true.
        var restartHandled = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the activity is being recreated, and the splash screen is
        // exempt. This activity still finishes its own setup below after starting the launch
        // intent with CLEAR_TOP.
        if (savedInstanceState != null && !restartHandled) {
            // 被系统回收后重建时，从启动入口重新进入
            if (this !is SplashActivity) {
                val intent = packageManager.getLaunchIntentForPackage(packageName)
                intent?.let {
                    it.putExtra("KEY_LOAD_DATA", true)
                    it.putExtra("KEY_ENTER_MAIN", false)
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(it)
                }
                restartHandled = true
            }
        }
        getPageStyle().takeIf { it != PageStyle.NONE }?.apply(this)
        setContentView(createContentView())
        // The back view is optional; layouts without top_back simply get no handler.
        val backBtn = findViewById<View>(R.id.top_back)
        backBtn?.setOnClickListener(BackClickListener(this))
        initViews(savedInstanceState)
    }

    protected open fun createContentView(): View? = null

    override fun getPageStyle(): PageStyle {
       return PageStyle.DEFAULT
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Errors while restoring view state are printed and not rethrown.
        try {
            super.onRestoreInstanceState(savedInstanceState)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected abstract fun initViews(savedInstanceState: Bundle?)

    override fun showLoading(delay: Long?, cancelable: Boolean) {
        loadingHelper.showLoading(this, delay, cancelable)
    }

    override fun hideLoading() = loadingHelper.hide()
}
