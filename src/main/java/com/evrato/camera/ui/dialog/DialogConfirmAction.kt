/*
 * A named Function0 around any lambda; each invoke runs onConfirm again, so repeated calls repeat
 * its effect.
 */
package com.evrato.camera.ui.dialog

/**
 * Wraps a callback as a Function0; invoking it only forwards to onConfirm.
 */
class  DialogConfirmAction(val onConfirm: () -> Unit) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke(): kotlin.Unit {
        onConfirm()
    }
}
