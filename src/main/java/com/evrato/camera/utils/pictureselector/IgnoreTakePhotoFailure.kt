/*
 * Default onFail of takePhoto, so camera failures go unreported.
 */
package com.evrato.camera.utils.pictureselector

import unnamed.Action1

/**
 * Accepts a message string and ignores it.
 */
object IgnoreTakePhotoFailure : Action1<String,Unit>{
    override fun invoke(it: String) {
    }
}
