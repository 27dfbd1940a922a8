/*
 * Logs in with a phone number and verification code and saves the user only when the login
 * succeeds. It then posts the response to the view model's login live data and hides the loading
 * state.
 */
package com.evrato.camera.ui.activity

import com.evrato.camera.App
import com.evrato.camera.manager.UserManager
import com.evrato.camera.module.deviceid.DeviceManager
import com.evrato.camera.repo.net.NetRepo
import unnamed.LoginActivityVm
import unnamed.postResult

suspend fun loginByVerifiyCode(phone: String, code: String, vm: LoginActivityVm): Unit {
    // Reuses the shared repository, creating and storing one when none exists yet.
    val repo = NetRepo.instance ?: NetRepo(true).also { NetRepo.instance = it }
    val info = DeviceManager.getDeviceInfo(App.getContext())
    val loginResp = repo.loginByVerify(phone, code, info)

    if (loginResp.isSuccess) UserManager.saveUser(loginResp.value!!, true)

    vm.loginLiveData.postResult(loginResp)

    vm.hideLoading(null)

}
