/*
 * Routes the home-page cards: three open an activity by class through the startActivity helper,
 * and the filter card passes both its callbacks unchanged to ImagePicker.pickSingle, which decides
 * which of them runs.
 */
package com.evrato.camera.ui.fragment

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.brivaza.base.utils.startActivity
import com.evrato.camera.ui.activity.AgeActivity
import com.evrato.camera.ui.activity.CartoonActivity
import com.evrato.camera.ui.activity.PhotoFixActivity
import com.luck.picture.lib.entity.LocalMedia
import unnamed.ImagePicker

/**
 * Opens the features behind the home page's cards.
 */
object ModuleNavigator {
    /**
     * The object keeps no state; each launcher needs only the calling activity, and none passes
     * extras or a request code.
     */
    fun launchOldPhoto(activity: Activity) = activity.startActivity(PhotoFixActivity::class.java)

    /** The hair card: the age change. */
    fun launchHaircut(activity: Activity) = activity.startActivity(AgeActivity::class.java)

    fun launchCartoon(activity: Activity) = activity.startActivity(CartoonActivity::class.java)

    /**
     * The filter works on a picture: a logged-out user gets [loginAction], else the picked picture
     * goes to [onMedia].
     */
    fun launchFillter(activity: FragmentActivity, loginAction: () -> Unit, onMedia: (LocalMedia?) -> Unit) =
        ImagePicker.pickSingle(activity, loginAction, onMedia)
}
