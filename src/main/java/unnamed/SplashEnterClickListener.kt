/*
 * Goes from the splash to the home screen: it starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP
 * added to the intent, then finishes the splash so it does not stay on the back stack.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.brivaza.base.utils.startActivityWith
import com.evrato.camera.ui.activity.HomeActivity
import com.evrato.camera.ui.activity.SplashActivity

/**
 * The splash's enter button: opens the home screen without waiting for the checks.
 */
class SplashEnterClickListener(private val activity: SplashActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivityWith(HomeActivity::class.java) {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        activity.finish()
    }
}
