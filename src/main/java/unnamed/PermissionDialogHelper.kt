/*
 * Keeps a PermissionHost and an optional ChainTask in untyped fields and forwards
 * showPermissionDialog to the host's showDialog with a fixed true flag. If target is reassigned to
 * anything other than a PermissionHost, the call throws ClassCastException.
 */
package unnamed

import com.permissionx.guolindev.request.ChainTask

internal class PermissionDialogHelper(host: PermissionHost, dialogData: ChainTask?, variant: Int) {
    var target: Any?

    var dialogData: Any?

    init {
        this.target = host
        this.dialogData = dialogData
    }

    fun showPermissionDialog(permissions: List<String>, message: String, positiveText: String, negativeText: String?) {
        (this.target as PermissionHost).showDialog(this.dialogData as ChainTask?, true, permissions, message, positiveText, negativeText)
    }
}
