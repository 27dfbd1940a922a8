package com.evrato.camera.ui.adapter

import android.view.View
import com.evrato.tianya.camera.databinding.ItemTemplateGuideBinding

/**
 * Plays only while attached: start() begins a video never played and goes on with a paused one
 * from where it stopped.
 */
class TemplateVideoAttachListener(val binding: ItemTemplateGuideBinding) :
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        binding.videoView.start()

    }

    override fun onViewDetachedFromWindow(v: View) {
        binding.videoView.pause()
    }

}
