/*
 * The WeChat SDK's handleIntent parses each reply intent and calls back onReq or onResp on this
 * same object, from both initViews and onNewIntent. Only SendAuth replies are published. The class
 * is open, and WXPayEntryActivity reuses its intent handling while replacing onResp.
 */
package com.evrato.tianya.camera.wxapi

import android.content.Intent
import android.os.Bundle
import com.brivaza.base.bean.Rest
import com.brivaza.base.ui.base.VBActivity
import com.evrato.camera.ui.vms.LoginVm
import com.evrato.tianya.camera.databinding.ActivityWxentryBinding
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import unnamed.WxApiHolder

/**
 * The screen WeChat opens with its answer to an auth request: the code (or the failure) goes to
 * LoginVm.wxAuthResult, where the waiting WeChat login takes it. It closes at once.
 */
open class WXEntryActivity : VBActivity<ActivityWxentryBinding>(), IWXAPIEventHandler {

    override fun initViews(savedInstanceState: Bundle?) {
        WxApiHolder.api.handleIntent(intent, this)
    }

    /**
     * A running instance may get another reply; setIntent keeps getIntent current for later reads.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        WxApiHolder.api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    /**
     * A null or non-auth reply leaves wxAuthResult untouched but still finishes.
     */
    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp) {
            LoginVm.wxAuthResult.value =
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) Rest.success(resp.code)
                else Rest.fail(code = resp.errCode, msg = resp.errStr ?: "微信授权失败")
        }
        finish()
    }
}
