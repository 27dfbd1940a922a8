package com.evrato.camera.ui.vms

import androidx.lifecycle.MutableLiveData
import com.brivaza.base.bean.Rest
import com.brivaza.base.vm.BaseViewModel
import com.brivaza.chatai.repo.net.PaintRepo
import com.evrato.camera.manager.UserManager
import com.evrato.camera.model.SdWork
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class SdResultVm() : BaseViewModel() {

    val downloadResult = MutableLiveData<Rest<Any?>?>()
    val workResult = MutableLiveData<Rest<Any?>?>()

    fun download(sdWork: SdWork?) {
        launch {
            showLoading()
            val rest = downloadAndSaveAsync(sdWork)
            hideLoading(null)
            downloadResult.setValue(rest)
        }
    }

    private suspend fun downloadAndSaveAsync(sdWork: SdWork?): Rest<Any> {
        return suspendCancellableCoroutine { c ->
        }
    }


    fun loadWork(id: Long) {
        launch {
            showLoading()
            val paintRepo = PaintRepo.getInstance()
            // Needs a logged-in user; throws if currentUser is null.
            val rest = paintRepo.queryWork(userId = UserManager.currentUser!!.id, workId = id)
            hideLoading()
            // Only the first work is published; a failed call or a null or empty list becomes an
            // error carrying the repo message.
            val workList = rest.value as List<Any?>?
            if (rest.isSuccess && workList?.isNotEmpty() == true) {
                workResult.value = Rest.success(workList[0])
            } else {
                workResult.value = Rest.fail(msg = rest.msg)
            }
        }
    }

}
