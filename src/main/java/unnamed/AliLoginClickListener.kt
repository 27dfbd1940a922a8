/*
 * Turns a click into a failed Rest result whose code AliLogin.handleLoginResult tells apart.
 */
package unnamed

import android.view.View
import com.brivaza.base.bean.Rest
import com.evrato.camera.module.ali.AliLogin

/** On the one-key page: index 0 ("other login") opens the login screen, 1 (close) just quits. */
class AliLoginClickListener(private val login: AliLogin, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any index other than 0 maps to 10002, for example 1 or 5.
        login.handleLoginResult(Rest.fail(code = if (index == 0) 10001 else 10002))
    }
}
