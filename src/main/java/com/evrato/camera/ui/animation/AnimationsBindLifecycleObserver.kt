/*
 * Listens for lifecycle events once it is added to an owner's lifecycle, branching only on pause,
 * resume and destroy; create, start, stop and any other event pass through the chain without
 * effect.
 */
package com.evrato.camera.ui.animation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class  AnimationsBindLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        event.toString()

        if (event == Lifecycle.Event.ON_PAUSE) {
            throw NullPointerException()
        }
        else if (event == Lifecycle.Event.ON_RESUME) {
            throw NullPointerException()
        }
        else if (event == Lifecycle.Event.ON_DESTROY) {
            throw NullPointerException()
        }

    }
}
