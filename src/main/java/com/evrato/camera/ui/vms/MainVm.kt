package com.evrato.camera.ui.vms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrato.camera.module.AppConfig
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainVm : ViewModel() {

    /** Each update check's result; load() triggers one. */
    val updateInfo get() = AppConfig.updateInfoLiveData

    fun load() {
        viewModelScope.launch {
            // Wait ten seconds before refreshing the app config
            delay(TimeUnit.SECONDS.toMillis(10))
            // The delay runs in viewModelScope, so the check is dropped if the ViewModel is
            // cleared first.
            AppConfig.checkUpdate(true)
        }
    }
}
