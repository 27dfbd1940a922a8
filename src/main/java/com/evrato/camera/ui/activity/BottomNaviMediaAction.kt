/*
 * Function object that hands each received LocalMedia to PortraitActivity.startActivity from the
 * held HomeActivity.
 */
package com.evrato.camera.ui.activity

import com.luck.picture.lib.entity.LocalMedia

class BottomNaviMediaAction(
    private val activity: HomeActivity
) : (LocalMedia) -> Unit {

    override fun invoke(media: LocalMedia) {
        PortraitActivity.startActivity(activity, media)
    }
}
