/*
 * Only onResp differs from the parent, so auth replies arriving here publish nothing.
 */
package com.evrato.tianya.camera.wxapi

import com.evrato.camera.ui.vms.PayVm
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp

/**
 * The screen WeChat opens with the outcome of a payment: it goes to PayVm.sendPayResult, which
 * reports it to the paying screen. It closes at once.
 */
class WXPayEntryActivity : WXEntryActivity() {

    override fun onResp(resp: BaseResp?) {
        if (resp is PayResp) {
            val success = resp.errCode == BaseResp.ErrCode.ERR_OK
            // errStr wins when present; otherwise ERR_OK picks the success text and any other code
            // the failure text.
            PayVm.sendPayResult(success, resp.errStr ?: if (success) "支付成功" else "支付失败")
        }
        finish()
    }
}
