/*
 * Starts the picture flow from the old-photo screen: the login callback runs when the user is
 * logged out, and the fix callback gets the picked media.
 */
package unnamed

import android.view.View
import com.evrato.camera.ui.activity.LocalMediaFixCallback
import com.evrato.camera.ui.activity.PhotoFixActivity
import com.evrato.camera.ui.activity.StartOneKeyLoginCallback

/** The old-photo screen's picture button: login if needed, then a picture to fix. */
class PhotoFixClickListener(private val activity: PhotoFixActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ImagePicker.pickSingle(activity, StartOneKeyLoginCallback(activity), LocalMediaFixCallback(activity))
    }
}
