/*
 * A screen bound to the network-debug layout that closes itself as soon as its views are
 * initialised.
 */
package com.evrato.camera.ui.activity

import android.os.Bundle
import com.brivaza.base.ui.base.VBActivity
import com.evrato.tianya.camera.databinding.ActivityNetDebugBinding

class NetDebugActivity : VBActivity<ActivityNetDebugBinding>() {

    override fun initViews(savedInstanceState: Bundle?) {
        finish()


    }

}
