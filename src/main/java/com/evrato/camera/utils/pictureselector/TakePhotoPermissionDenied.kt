/*
 * The camera path's denial action; it reports through onFail and never opens the camera.
 */
package com.evrato.camera.utils.pictureselector

import unnamed.Action
import unnamed.Action1

/**
 * Reports a fixed missing-permission message through onFail.
 */
class TakePhotoPermissionDenied(private val onFail:Action1<String, Unit>): Action<Unit>{
    override fun invoke() {
        onFail("缺少必要权限")
    }
}
