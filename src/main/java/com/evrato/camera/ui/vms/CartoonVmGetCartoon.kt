/*
 * Runs the cartoon conversion of one picked image on Dispatchers.IO between loading calls and
 * posts the outcome to the view model's resultLiveData: a non-empty path becomes a Contrast of the
 * new file and the original, anything else a failure.
 */
package com.evrato.camera.ui.vms

import com.brivaza.base.bean.Rest
import com.luck.picture.lib.entity.LocalMedia
import com.evrato.camera.model.Contrast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.CartoonVm

class CartoonVmGetCartoon(
    private val vm: CartoonVm,
    private val localMedia: LocalMedia,
    private val type: String
) {
    /**
     * 1.压缩
     * 1.1 修改尺寸
     * 2.转换
     */
    suspend operator fun invoke() {
        vm.showLoading()
        val rest =
            withContext(Dispatchers.IO) { CartoonVmGetCartoonRest(vm, localMedia, type).invoke() }
        vm.hideLoading()
        val path = rest.value
        if (rest.isSuccess && !path.isNullOrEmpty()) {
            // The LiveData is set after withContext returns, on the calling coroutine's dispatcher
            // rather than on Dispatchers.IO.
            vm.resultLiveData.value =
                Rest.success(Contrast(path, localMedia.availablePath))
        } else {
            vm.resultLiveData.value = Rest.fail(msg = rest.msg)
        }
    }
}
