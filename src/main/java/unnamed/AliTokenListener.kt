/*
 * Turns one-tap token callbacks into AliLogin actions: failures become a failed Rest passed to
 * handleLoginResult, and a success code calls loginByAliToken with the token.
 */
package unnamed

import com.brivaza.base.bean.Rest
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.evrato.camera.module.ali.AliLogin

class AliTokenListener(val login: AliLogin) : TokenResultListener {
    override fun onTokenFailed(result: String) {
        login.logger.info("获取token失败：$result")
        try {
            // Code 700000 maps to failure code 10002; any other code gets a fallback message
            // carrying the raw result as detail.
            if ("700000" == TokenRet.fromJson(result).code) {
                login.handleLoginResult(Rest.fail(code = 10002))
            } else {
                login.handleLoginResult(Rest.fail(msg = "一键登录失败，已切换到其他方式登录", detail = result))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Unparseable JSON still reports failure, so handleLoginResult is called on every
            // failed callback.
            login.handleLoginResult(Rest.fail(msg = "一键登录失败, 切换到其他方式登录", detail = result))
        }
    }

    override fun onTokenSuccess(result: String) {
        try {
            val ret = TokenRet.fromJson(result)
            // Only 600000 leads to login; 600001 and other codes are only logged.
            if ("600000" == ret.code) {
                login.logger.info("获取token成功")
                login.loginByAliToken(ret.token)
            } else if ("600001" == ret.code) {
                login.logger.info("唤起授权页成功：$result")
            } else {
                login.logger.info("其他情况,$result")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            login.logger.info("解析异常：" + result + ", " + e.message)
        }
    }
}
