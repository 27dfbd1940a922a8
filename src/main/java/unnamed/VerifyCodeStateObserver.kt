/*
 * Observes a VerifyCodeVm state and restyles the send-code controls in the bound layout. It sets
 * whether the send area is clickable, whether the countdown or the label shows, and the label's
 * text and theme color. The state's ordinal is mapped through VerifyCodeVm.StateSwitchMap before
 * branching, and a null state falls to the default branch.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import com.brivaza.base.utils.resolveThemeAttribute
import com.evrato.camera.ui.vms.VerifyCodeVm
import com.evrato.tianya.camera.databinding.LayoutVerifyCodeBinding

internal class VerifyCodeStateObserver<T>(val binding: LayoutVerifyCodeBinding, val context: Context) : Observer<T> {
    override fun onChanged(t: T) {
        // A null value passes this cast, while any non-State value throws ClassCastException.
        var state: VerifyCodeVm.State? = t as VerifyCodeVm.State?
        when(if(state == null) -1 else VerifyCodeVm.StateSwitchMap.stateSwitchMap[state.ordinal]) {
            // Idle look: the send area is clickable and the label shows the initial prompt in the
            // primary text color.
            1 -> {
                this.binding.sendLayout.setClickable(true)
                this.binding.countdownView.setVisibility(View.GONE)
                this.binding.sendCodeText.setEnabled(true)
                this.binding.sendCodeText.setVisibility(View.VISIBLE)
                this.binding.sendCodeText.setText("获取验证码")
                this.binding.sendCodeText.setTextColor(resolveThemeAttribute(android.R.attr.textColorPrimary, this.context))
            }

            // Countdown look: only the countdown view shows, and the send area ignores taps.
            3 -> {
                this.binding.sendLayout.setClickable(false)
                this.binding.countdownView.setVisibility(View.VISIBLE)
                this.binding.sendCodeText.setEnabled(false)
                this.binding.sendCodeText.setVisibility(View.GONE)
            }

            // Like the first branch, but with the retry label in the error color.
            2 -> {
                this.binding.sendLayout.setClickable(true)
                this.binding.countdownView.setVisibility(View.GONE)
                this.binding.sendCodeText.setEnabled(true)
                this.binding.sendCodeText.setVisibility(View.VISIBLE)
                this.binding.sendCodeText.setText("重新获取")
                this.binding.sendCodeText.setTextColor(resolveThemeAttribute(android.R.attr.colorError, this.context))
            }

            else -> {
                this.binding.sendLayout.setClickable(false)
                this.binding.countdownView.setVisibility(View.GONE)
                this.binding.sendCodeText.setEnabled(false)
                this.binding.sendCodeText.setVisibility(View.VISIBLE)
                this.binding.sendCodeText.setTextColor(resolveThemeAttribute(android.R.attr.textColorTertiary, this.context))
            }
        }
    }
}
