/*
 * Requests Android runtime permissions through PermissionX, attaching fixed handlers for
 * explaining reasons and forwarding to settings, then reports the outcome to a success or failure
 * action.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionMediator
import com.evrato.camera.utils.IgnorePermissionDenial

object PermissionRequester {

    /**
     * Failure defaults to IgnorePermissionDenial, so callers may pass only onSuccess.
     */
    fun requestPermissions(
        activity: FragmentActivity, permissions: Array<String>, onFail: Action<Unit> = IgnorePermissionDenial,
        onSuccess: Action<Unit>
    ) {
        PermissionMediator(activity)
            .permissions(ArrayUtils.toList(permissions))
            .apply {
                this.explainReasonCallback = ExplainReasonHandler
                this.forwardToSettingsCallback = ForwardToSettingsHandler
            }
            .request(RequestResultHandler(onSuccess, onFail))
    }
}
