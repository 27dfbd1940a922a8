/*
 * Starts the one-key login flow on the photo-fix activity's aliLoginVm.
 */
package com.evrato.camera.ui.activity

class StartOneKeyLoginCallback(private val activity: PhotoFixActivity) : () -> Unit {
    override fun invoke() {
        activity.aliLoginVm.startOneKeyLogin(activity)
    }
}
