package unnamed

import com.evrato.camera.ui.vms.LoginVm

/** The login view model under the names the WeChat login pieces use. */
typealias LoginViewModel = LoginVm

typealias WxLoginViewModel = LoginVm
