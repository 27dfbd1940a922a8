/*
 * A single shared no-op object for places that must pass an Action<Unit>.
 */
package com.evrato.camera.utils

import unnamed.Action

/**
 * Action whose invoke does nothing, so calling it has no effect.
 */
object IgnorePermissionDenial: Action<Unit>{
    override fun invoke() {

    }
}
