/*
 * Works on the binding's VideoView rather than the MediaPlayer passed in, so mp may be null;
 * playback restarts at 0 ms.
 */
package unnamed

import android.media.MediaPlayer
import com.evrato.tianya.camera.databinding.ItemTemplateGuideBinding

/**
 * Plays the guide video again from the start each time it ends, so it loops.
 */
class VideoCompletionListener(private val binding: ItemTemplateGuideBinding) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        binding.videoView.seekTo(0)
        binding.videoView.start()
    }
}
