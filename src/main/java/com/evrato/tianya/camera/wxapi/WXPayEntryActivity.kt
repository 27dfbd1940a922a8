package com.evrato.tianya.camera.wxapi

import android.content.Intent
import android.os.Bundle
import com.brivaza.base.ui.base.VBActivity
import com.evrato.camera.ui.vms.PayVm
import com.evrato.tianya.camera.databinding.ActivityWxentryBinding
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import unnamed.WxApiHolder

/**
 * The screen WeChat opens with the outcome of a payment: it goes to PayVm.sendPayResult, which
 * reports it to the paying screen. It closes at once.
 */
class WXPayEntryActivity : VBActivity<ActivityWxentryBinding>(), IWXAPIEventHandler {

    override fun initViews(savedInstanceState: Bundle?) {
        WxApiHolder.api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        WxApiHolder.api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp is PayResp) {
            val success = resp.errCode == BaseResp.ErrCode.ERR_OK
            PayVm.sendPayResult(success, resp.errStr ?: if (success) "支付成功" else "支付失败")
        }
        finish()
    }
}
