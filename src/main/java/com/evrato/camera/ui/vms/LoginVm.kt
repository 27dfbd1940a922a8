package com.evrato.camera.ui.vms

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivaza.base.bean.Rest
import com.evrato.camera.manager.UserManager
import com.evrato.camera.model.resp.UserInfo
import com.evrato.camera.module.deviceid.DeviceInfo
import com.evrato.camera.repo.net.NetRepo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.launch
import unnamed.WxApiHolder
import unnamed.WxLoginResultCallback

/**
 * Every login or bind outcome is posted to loginResult. On success the user is saved before the
 * result is posted.
 */
class LoginVm : ViewModel() {
    val loginResult = MutableLiveData<Rest<UserInfo>>()
    val loading = MutableLiveData<Boolean>()

    /**
     * WeChat login: asks WeChat for an auth code. WXEntryActivity puts WeChat's answer in
     * [wxAuthResult], where WxLoginResultCallback takes it and logs in with the code.
     */
    fun login(activity: AppCompatActivity) {
        loading.value = true
        wxAuthResult.observe(activity, WxLoginResultCallback<Rest<String>>(this, activity))
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "login"
        // False: the request did not reach WeChat (not installed, say), so no answer will come.
        if (!WxApiHolder.api.sendReq(req)) {
            wxAuthResult.value = Rest.fail(msg = "无法打开微信，请使用其他方式登录")
        }
    }

    companion object {
        /** WeChat's answer to the last auth request: its code, or why there is none. */
        val wxAuthResult = MutableLiveData<Rest<String>?>()
    }

    fun loginWx(code: String, device: DeviceInfo) {
        viewModelScope.launch {
            val rest = NetRepo.get().loginByWx(code, device)
            if (rest.isSuccess) {
                // The user is saved first, so it is already stored when observers of loginResult
                // react.
                UserManager.saveUser(rest.value!!)
                loginResult.value = Rest.success(rest.value!!)
            } else {
                loginResult.value = Rest.fail(msg = rest.msg)
            }
            // loading is cleared after the result is posted, on success and on failure.
            loading.value = false
        }
    }

    fun loginByShortcut() {
        viewModelScope.launch {
            loading.value = true
            val rest = NetRepo.get().loginByShortcut()
            // Here loading is cleared before the result is posted.
            loading.value = false
            if (rest.isSuccess) {
                UserManager.saveUser(rest.value!!)
                loginResult.value = Rest.success(rest.value!!)
            } else {
                loginResult.value = Rest.fail(msg = rest.msg)
            }
        }
    }

    fun bindWx(code: String) {
        viewModelScope.launch {
            val rest = NetRepo.get().bindWechat(code)
            if (rest.isSuccess) {
                // saveUser gets false here, unlike the two login paths.
                UserManager.saveUser(rest.value!!, false)
                loginResult.value = Rest.success(rest.value!!)
            } else {
                loginResult.value = Rest.fail(msg = rest.msg)
            }
            loading.value = false
        }
    }
}
