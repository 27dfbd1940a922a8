/*
 * On click, opens a single-picture picker for the age screen and passes it the screen's login
 * action and its handler for the picked media.
 */
package unnamed

import android.view.View
import com.evrato.camera.ui.activity.AgeActivity

/** The age screen's picture button: login if needed, then a picture to re-age. */
class ChooseImageClickListener(private val activity: AgeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ImagePicker.pickSingle(activity, AgeActivity.OneKeyLoginAction(activity), AgeActivity.MediaPicked(activity))
    }
}
