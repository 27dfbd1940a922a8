/*
 * Fetches the hot list and publishes it as the home recommendations, and on failure shows a
 * warning toast and leaves the LiveData unchanged.
 */
package com.evrato.camera.ui.vms

import com.brivaza.base.utils.showWarningToast
import com.evrato.camera.App
import com.evrato.camera.repo.net.NetRepo
import unnamed.HomeVm

class HomeVmGetRecommand(private val vm: HomeVm) {

    suspend operator fun invoke() {
        // A NetRepo is created and stored as the shared instance only when none exists yet.
        val rest = (NetRepo.instance ?: NetRepo(true).apply {
            NetRepo.instance = this
        }).getHotList()
        if (!rest.isSuccess) {
            App.getContext().showWarningToast(
                "数据异常，请稍后重试！"
            )
            return@invoke
        }
        // A missing value is published as an empty list.
        vm.recommendLiveData.value = rest.value ?: emptyList()
    }
}
