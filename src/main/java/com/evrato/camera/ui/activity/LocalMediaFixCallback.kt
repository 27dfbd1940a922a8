/*
 * Handles a picked media item: null shows a warning toast and stops, otherwise the item goes to
 * the activity's sdTaskVm.fix.
 */
package com.evrato.camera.ui.activity

import com.brivaza.base.utils.showWarningToast
import com.luck.picture.lib.entity.LocalMedia

class LocalMediaFixCallback(private val activity: PhotoFixActivity) : (LocalMedia?) -> Unit {

    override fun invoke(media: LocalMedia?) {
        if (media == null) {
            activity.showWarningToast("图片异常，请重新选择")
            return
        }

        activity.sdTaskVm.fix(media)
    }

}
