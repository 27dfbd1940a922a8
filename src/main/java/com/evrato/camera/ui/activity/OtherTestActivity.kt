/*
 * Shows the FragmentTestSegmentBinding layout through VBActivity and wires nothing up, so the
 * screen carries no behaviour.
 */
package com.evrato.camera.ui.activity

import android.os.Bundle
import com.brivaza.base.ui.base.VBActivity
import com.evrato.tianya.camera.databinding.FragmentTestSegmentBinding

/**
 * Debug screen (TestActivity's "other" button): the segment test page, which has no content yet.
 */
class OtherTestActivity : VBActivity<FragmentTestSegmentBinding>() {
    override fun initViews(savedInstanceState: Bundle?) {
    }
}
