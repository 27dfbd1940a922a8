/*
 * Binds one FeedbackActivity into a no-argument function; each call passes that same activity to
 * login.
 */
package com.evrato.camera.ui.activity

/**
 * Calls login on the activity's AliLogin model when invoked as a callback.
 */
class FeedbackLoginAction(private val activity: FeedbackActivity) : () -> Unit {
    override fun invoke() {
        activity.aliLoginModel.login(activity)
    }

}
