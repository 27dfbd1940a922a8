/*
 * Runs the filter save for one image on Dispatchers.IO between loading calls and posts the result
 * to the view model's saveResult. A non-null path becomes a Contrast pairing the saved file with
 * the original's path, and otherwise the worker's message is posted as a failure.
 */
package com.evrato.camera.ui.vms

import android.content.Context
import com.brivaza.base.bean.Rest
import com.luck.picture.lib.entity.LocalMedia
import com.evrato.camera.model.Contrast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.FilterEntity
import unnamed.FilterVm

class FilterVmSave(
    private val vm: FilterVm,
    private val localMedia: LocalMedia,
    private val context: Context,
    private val originalFilterModel: FilterEntity
) {
    suspend operator fun invoke() {
        vm.showLoading()
        val rest =
            withContext(Dispatchers.IO) {
                FilterVmSaveRest(localMedia, context, originalFilterModel).invoke()
            }
        vm.hideLoading()
        val path = rest.value
        if (rest.isSuccess && path != null) {
            vm.saveResult.value =
                Rest.success(Contrast(path, localMedia.availablePath))
        } else {
            vm.saveResult.value = Rest.fail(msg = rest.msg)
        }
    }
}
