/*
 * Handles a login authorization result. On failure it posts a failed result with the message to
 * the view model; on success it passes the code and device info to loginWx. Afterwards it clears
 * the shared auth result and detaches this activity's observers from it.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity

import com.brivaza.base.bean.Rest
import com.evrato.camera.ui.vms.LoginVm
import com.evrato.camera.module.deviceid.DeviceManager

class WxLoginResultCallback<T>(
    val viewModel: LoginVm,
    val activity: AppCompatActivity
) : ResultObserver<T?> {
    override fun onResult(t: T?) {
        // A null result skips everything, including the cleanup below.
        val value = t as Rest<String>?
        value?.let {
            if (!it.isSuccess) {
                viewModel.loginResult.setValue(Rest.fail(msg = it.msg))
            } else {
                val code = it.value!!
                val deviceInfo = DeviceManager.getDeviceInfo(activity)
                viewModel.loginWx(code, deviceInfo)
            }
            // Clears the shared result, then removes every observer this activity registered on
            // it.
            LoginVm.wxAuthResult.apply { setValue(null) }.removeObservers(activity)
        }
    }
}
