package com.evrato.camera.ui.adapter

import android.view.View
import com.evrato.tianya.camera.databinding.ItemTemplateGuideBinding

/**
 * Plays only while attached. Position 0 means never played, so it starts; otherwise it goes on from
 * where it was paused.
 */
class TemplateVideoAttachListener(val binding: ItemTemplateGuideBinding) :
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        if (binding.videoView.currentPosition == 0) {
            binding.videoView.start()
        } else {
            binding.videoView.start()
        }

    }

    override fun onViewDetachedFromWindow(v: View) {
        binding.videoView.pause()
    }

}
