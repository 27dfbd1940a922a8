/*
 * Shares a load state between a ViewModel and its screen. Subclasses call showLoading and
 * hideLoading from any thread, and init ties the state to a LoadStateObserver on the given
 * activity's or fragment's lifecycle. launch runs work in viewModelScope, so the work is cancelled
 * when the ViewModel is cleared.
 */
package com.brivaza.base.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivaza.base.ui.base.BaseActivity
import com.brivaza.vms.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.LoadStateObserver

open class BaseViewModel : ViewModel() {
    val loadState = MediatorLiveData<LoadState>().apply { value = LoadState.IDLE }

    /**
     * The host shows its loading dialog while [loadState] is LOADING.
     */
    fun init(activity: BaseActivity) = loadState.observe(activity, LoadStateObserver(activity))

    fun init(fragment: BaseFragment<*>) = loadState.observe(fragment, LoadStateObserver(fragment))

    /**
     * postValue delivers on the main thread later. If several values are posted before delivery,
     * observers see only the last one.
     */
    fun showLoading() = loadState.postValue(LoadState.LOADING)

    /**
     * Ends loading as SUCCESS (true), FAIL (false) or IDLE (null).
     */
    fun hideLoading(success: Boolean? = null) =
        loadState.postValue(if (success == null) LoadState.IDLE else if (success) LoadState.SUCCESS else LoadState.FAIL)

    fun launch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = block)
}
