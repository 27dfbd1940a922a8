/*
 * Action object that, when invoked, shows WxLoginFragment through the held activity's
 * supportFragmentManager.
 */
package com.evrato.camera.ui.activity

import com.evrato.camera.ui.fragment.WxLoginFragment

class LoginWxAction(
    private val activity: LoginActivity
) : () -> Unit {

    override fun invoke() {
        WxLoginFragment.show(activity.supportFragmentManager)
    }
}
