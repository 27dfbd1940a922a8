/*
 * Catches taps that the mask takes from the login button and answers them with a warning toast, so
 * no login starts.
 */
package unnamed

import android.view.View
import com.brivaza.base.utils.showWarningToast
import com.evrato.camera.ui.activity.LoginActivity

/**
 * The mask over the login button while the code is not 4 to 6 characters long: says what is
 * missing.
 */
class LoginMaskClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showWarningToast("请输入4~6位验证码")
    }
}
