/*
 * Starts the code login in the base model's launch after showing its loading state. The login
 * function receives this model, and the screen reads results through load.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brivaza.base.bean.Rest
import com.brivaza.base.vm.BaseViewModel
import com.evrato.camera.model.resp.UserInfo

/**
 * The login screen's phone-and-code login: each result goes to [loginLiveData], read as [load].
 */
class LoginActivityVm : BaseViewModel() {
    val loginLiveData = MutableLiveData<Rest<UserInfo>>()

    val load: LiveData<Rest<UserInfo>> get() = loginLiveData

    fun loginByVerifiyCode(phone: String, code: String) = launch {
        showLoading()
        com.evrato.camera.ui.activity.loginByVerifiyCode(phone, code, this@LoginActivityVm)
    }
}

/** Sets the value from any thread. */
fun <T> MutableLiveData<T>.postResult(value: T) = postValue(value)
