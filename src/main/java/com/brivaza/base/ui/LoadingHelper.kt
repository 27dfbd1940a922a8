/*
 * Keeps at most one loading dialog per helper. show first hides any earlier dialog or pending
 * timer. It then shows a new dialog at once, or posts the show to the main looper after a delay.
 * hide cancels a pending show and dismisses a shown one, so calling hide before the delay ends
 * means no dialog ever appears.
 */
package com.brivaza.base.ui

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import unnamed.LoadingDialog

/**
 * Shows one LoadingDialog for its host and hides it again.
 */
class LoadingHelper {
    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null
    private var dialog: LoadingDialog? = null

    fun showLoading(activity: FragmentActivity, delay: Long?, cancelable: Boolean) =
        show(activity.supportFragmentManager, delay, cancelable)

    fun showLoading(fragment: Fragment, delay: Long?, cancelable: Boolean) =
        show(fragment.childFragmentManager, delay, cancelable)

    private fun show(manager: FragmentManager, delay: Long?, cancelable: Boolean) {
        hide()
        val task = Runnable {
            pending = null
            // Once the host's state is saved, showing the dialog would throw, so the dialog is
            // simply not shown.
            if (manager.isStateSaved) return@Runnable
            dialog = LoadingDialog().also {
                it.config.cancelable = cancelable
                it.config.canceledOnTouchOutside = cancelable
                it.show(manager, "loading")
            }
        }
        // A null delay shows the dialog at once on the calling thread; any number, even 0, goes
        // through the handler instead.
        if (delay == null) task.run() else handler.postDelayed(task.also { pending = it }, delay)
    }

    fun hide() {
        pending?.let(handler::removeCallbacks)
        pending = null
        dialog?.dismissAllowingStateLoss()
        dialog = null
    }
}
