/*
 * A callback object that keeps its Dialog reference and sends every invocation to that dialog's
 * dismiss.
 */
package com.evrato.camera.ui.dialog

import android.app.Dialog

/**
 * A Function0 that dismisses the given dialog each time it is invoked.
 */
class  DialogDismissAction(val dialog: Dialog) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke(): kotlin.Unit {
        dialog.dismiss()
    }
}
