/*
 * A progress dialog whose value can be updated before or after it is shown.
 */
package unnamed

import android.view.View
import com.brivaza.base.ui.base.BaseDialog
import com.evrato.tianya.camera.databinding.DialogTaskProgressBinding

/**
 * Shows [progress] (0 to 100) as a number, a bar and a ring.
 */
class ProgressDialog : BaseDialog<DialogTaskProgressBinding>() {
    var progress = 0
        set(value) {
            field = value
            // Before the view exists, binding is null, so the value is only stored and initView
            // shows it later.
            binding?.let(::show)
        }

    override fun initView(view: View) = show(binding!!)

    private fun show(binding: DialogTaskProgressBinding) {
        binding.progressText.text = progress.toString()
        binding.progressBar.progress = progress
        binding.circleProgressBar.progress = progress
    }
}
