package unnamed

import com.permissionx.guolindev.request.ChainTask

internal class PermissionDialogHelper(pb: PermissionHost, dialogData: ChainTask?, variant: Int) {
    var target: Any?

    var dialogData: Any?

    init {
        // both variants store the same values
        if (variant != 1) {
            this.target = pb
            this.dialogData = dialogData
        } else {
            this.target = pb
            this.dialogData = dialogData
        }
    }

    fun showPermissionDialog(permissions: List<String>, message: String, positiveText: String, negativeText: String?) {
        (this.target as PermissionHost).showDialog(this.dialogData as ChainTask?, true, permissions, message, positiveText, negativeText)
    }
}
