/*
 * Each click, on whatever view, asks the given AliLogin to switch to WeChat login within the given
 * activity.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.evrato.camera.module.ali.AliLogin
import com.evrato.tianya.camera.databinding.ItemWxLoginBinding

class WxLoginClickListener(
    private val login: AliLogin,
    private val activity: FragmentActivity,
    private val binding: ItemWxLoginBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        login.switchToWxLogin(activity)
    }
}
