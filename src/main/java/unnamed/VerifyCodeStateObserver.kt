package unnamed

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.Observer
import com.brivaza.base.utils.resolveThemeAttribute
import com.evrato.camera.ui.vms.VerifyCodeVm
import com.evrato.tianya.camera.databinding.LayoutVerifyCodeBinding

internal class VerifyCodeStateObserver<T>(binding: LayoutVerifyCodeBinding, context: Context) : Observer<T> {
    final val binding: LayoutVerifyCodeBinding = binding

    final val context: Context = context

    override fun onChanged(t: T) {
        var state: VerifyCodeVm.State? = t as VerifyCodeVm.State?
        when(if(state == null) -1 else VerifyCodeVm.StateSwitchMap.stateSwitchMap[state.ordinal]) {
            1 -> {
                this.binding?.sendLayout?.setClickable(true)
                this.binding?.countdownView?.setVisibility(8)
                this.binding?.sendCodeText?.setEnabled(true)
                this.binding?.sendCodeText?.setVisibility(0)
                this.binding?.sendCodeText?.setText("获取验证码")
                var view: TextView? = this.binding?.sendCodeText
                view?.setTextColor(resolveThemeAttribute(android.R.attr.textColorPrimary, this.context))
            }

            3 -> {
                this.binding?.sendLayout?.setClickable(false)
                this.binding?.countdownView?.setVisibility(0)
                this.binding?.sendCodeText?.setEnabled(false)
                this.binding?.sendCodeText?.setVisibility(8)
            }

            2 -> {
                this.binding?.sendLayout?.setClickable(true)
                this.binding?.countdownView?.setVisibility(8)
                this.binding?.sendCodeText?.setEnabled(true)
                this.binding?.sendCodeText?.setVisibility(0)
                this.binding?.sendCodeText?.setText("重新获取")
                var view: TextView? = this.binding?.sendCodeText
                view?.setTextColor(resolveThemeAttribute(android.R.attr.colorError, this.context))
            }

            else -> {
                this.binding?.sendLayout?.setClickable(false)
                this.binding?.countdownView?.setVisibility(8)
                this.binding?.sendCodeText?.setEnabled(false)
                this.binding?.sendCodeText?.setVisibility(0)
                var view: TextView? = this.binding?.sendCodeText
                view?.setTextColor(resolveThemeAttribute(android.R.attr.textColorTertiary, this.context))
            }
        }
    }
}
