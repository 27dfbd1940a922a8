/*
 * Action object that, when invoked, calls submitLogin on the held LoginActivity.
 */
package com.evrato.camera.ui.activity

class LoginSubmitAction(
    private val activity: LoginActivity
) : () -> Unit {

    override fun invoke() {
        activity.submitLogin()
    }
}
