/*
 * Gates the album picker behind login. A logged-in user goes straight to the single-picture
 * chooser, whose failures show as a warning toast and whose result goes to onPicked.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.brivaza.base.utils.showWarningToast
import com.evrato.camera.manager.UserManager
import com.evrato.camera.module.deviceid.DeviceManager
import com.evrato.camera.utils.pictureselector.AlbumUtils
import com.luck.picture.lib.entity.LocalMedia

/**
 * Picks one picture for a feature that needs a logged-in user. When logged out, this runs the
 * device check and loginAction and stops; the user taps again after logging in.
 */
object ImagePicker {
    fun pickSingle(activity: FragmentActivity, loginAction: () -> Unit, onPicked: (LocalMedia?) -> Unit) {
        if (!UserManager.isLoggedIn()) {
            // onPicked is never called on this path, so callers must not wait on it.
            DeviceManager.checkDevice(activity, loginAction)
            return
        }
        AlbumUtils.choosePic(activity, onFail = { activity.showWarningToast(it) }, onSuccess = onPicked)
    }
}
