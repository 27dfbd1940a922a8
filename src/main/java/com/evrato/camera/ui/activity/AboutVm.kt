/*
 * Runs the about page's update check and publishes the outcome as a Rest in updateResult. load
 * shows a loading state, waits two seconds, then calls AppConfig.checkUpdate(true) on the IO
 * dispatcher. It hides the loading state before posting the result: fail for null, success
 * otherwise.
 */
package com.evrato.camera.ui.activity

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.brivaza.base.vm.BaseViewModel
import androidx.lifecycle.viewModelScope
import com.brivaza.base.bean.Rest
import com.evrato.camera.core.data.AppUpdateInfo
import com.evrato.camera.module.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class AboutVm : BaseViewModel() {


    val updateResult = MutableLiveData<Rest<AppUpdateInfo>>()

    fun load(context: Context) {
        viewModelScope.launch {
            showLoading()
            delay(TimeUnit.SECONDS.toMillis(2))
            val appUpdate = withContext(Dispatchers.IO) {
                AppConfig.checkUpdate(true)
            }
            hideLoading()
            // viewModelScope resumes on the main dispatcher after withContext, so setting value
            // directly is allowed here.
            if (appUpdate == null) {
                updateResult.value = Rest.fail(msg = "更新失败")
            } else {
                updateResult.value = Rest.success(appUpdate)
            }
        }
    }
}
