/*
 * Callback that stores a picked media item as the filter view model's selected media.
 */
package com.evrato.camera.ui.vms

import com.luck.picture.lib.entity.LocalMedia
import unnamed.FilterVm

class FilterVmChoosePic(
    private val vm: FilterVm
) : (LocalMedia) -> Unit {
    override fun invoke(localMedia: LocalMedia) {
        vm.selectedMedia.value = localMedia
    }
}
