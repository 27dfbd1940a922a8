/*
 * Logs every click on the one-key authorization page. When the event's JSON has isChecked, it
 * copies that value into login.protocolChecked.
 */
package unnamed

import android.content.Context
import com.evrato.camera.module.ali.AliLogin
import com.mobile.auth.gatewayauth.AuthUIControlClickListener
import org.json.JSONObject

/** Clicks on the one-key page; one that carries the privacy box's state ("isChecked") keeps it. */
class AliUiClickListener(private val login: AliLogin) : AuthUIControlClickListener {
    override fun onClick(code: String?, context: Context?, json: String?) {
        login.logger.info("授权页点击：$code, $json")
        // A null or unparsable json ends the call after logging, leaving protocolChecked as it
        // was.
        val state = try {
            JSONObject(json ?: return)
        } catch (e: Exception) {
            return
        }
        if (state.has("isChecked")) {
            login.protocolChecked = state.optBoolean("isChecked")
        }
    }
}
