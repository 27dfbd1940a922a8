/*
 * PermissionX callbacks for a permission request. The explain and settings handlers show the
 * library's dialogs with fixed texts, and RequestResultHandler turns the final outcome into one of
 * two actions.
 */
package unnamed

import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

object ArrayUtils {
    /**
     * Copies an array into a new list.
     */
    fun <T> toList(array: Array<T>): List<T> = array.toList()
}

/** After a first denial, explains why the permissions are needed and asks again. */
object ExplainReasonHandler : ExplainReasonCallback {
    override fun onExplainReason(scope: ExplainScope, deniedList: List<String>) {
        // Confirming asks for deniedList again; cancelling ends the request with those permissions
        // still denied.
        scope.showRequestReasonDialog(deniedList, "该功能需要以下权限才能使用", "确定", "取消")
    }
}

/** After a denial for good, offers to open the app's settings page. */
object ForwardToSettingsHandler : ForwardToSettingsCallback {
    override fun onForwardToSettings(scope: ForwardScope, deniedList: List<String>) {
        scope.showForwardToSettingsDialog(deniedList, "请在设置中手动开启以下权限", "去设置", "取消")
    }
}

/** Runs onSuccess when every permission was granted, else onFail. */
class RequestResultHandler(private val onSuccess: Action<Unit>, private val onFail: Action<Unit>) : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        // A single denied permission is enough to run onFail.
        if (allGranted) onSuccess() else onFail()
    }
}
