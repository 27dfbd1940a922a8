/*
 * Lets a screen draw its own permission dialog; chainTask is the request step the dialog belongs
 * to and may be null.
 */
package unnamed

import com.permissionx.guolindev.request.ChainTask

/**
 * Shows the dialog that explains [permissions] or sends the user to settings.
 */
interface PermissionHost {
    fun showDialog(
        chainTask: ChainTask?,
        showReasonOrGoSettings: Boolean,
        permissions: List<String>,
        message: String,
        positiveText: String,
        negativeText: String?
    )
}
