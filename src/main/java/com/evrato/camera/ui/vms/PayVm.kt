/*
 * Runs a client-side payment for a prepay order and reports every outcome, success or failure,
 * through payResult. pay checks the chosen channel, fetches the order from the given
 * PrePayProvider and, unless the order is already paid, hands it to launchClientPay, which starts
 * WeChat or Alipay. The final answer arrives as a broadcast: sendPayResult sends it within this
 * app's package, and the receiver registered in init turns it into a Rest paired with
 * pendingOrder. So pendingOrder has to be set before that broadcast is handled.
 */
package com.evrato.camera.ui.vms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.alipay.sdk.app.PayTask
import com.google.gson.reflect.TypeToken
import com.brivaza.base.bean.Rest
import com.brivaza.base.utils.gson
import com.brivaza.base.utils.showWarningToast
import com.tencent.mm.opensdk.modelpay.PayReq
import com.evrato.camera.App
import com.evrato.camera.model.PayChannel
import com.evrato.camera.model.resp.PrePayOrder
import com.evrato.camera.model.resp.WxPrepayInfo

import kotlinx.coroutines.withContext

import com.brivaza.base.vm.BaseViewModel
import unnamed.WxApiHolder
import unnamed.e7
import unnamed.py
import unnamed.ל

class PayVm : BaseViewModel() {

    /**
     * Supplies the order to pay; pay calls it once per attempt, and only after the channel check
     * passes.
     */
    interface PrePayProvider {
        suspend fun fetchPrePayOrder(): Rest<PrePayOrder>
    }

    /**
     * Order waiting for a broadcast result; it is set just before or after a client launch, and
     * the receiver clears it, so each broadcast consumes it at most once.
     */
    private var pendingOrder: PrePayOrder? = null
    val payResult = py<Rest<PrePayOrder>>()

    suspend fun pay(payChannel: PayChannel, prePay: PrePayProvider, activity: FragmentActivity) {
        // The WeChat install check runs before any order fetch, so a missing client fails without
        // a request; any other channel passes straight through.
        val checkPayChannelRest = if (payChannel == PayChannel.WECHAT && !WxApiHolder.api.isWXAppInstalled) {
            Rest.fail(msg = "没有安装微信客户端")
        } else {
            Rest.success(payChannel.value)
        }

        if (!checkPayChannelRest.isSuccess) {
            payResult.ך(Rest.fromFailure(checkPayChannelRest))
            return
        }

        val prePayRest = prePay.fetchPrePayOrder()
        if (!prePayRest.isSuccess) {
            payResult.ך(Rest.fromFailure(prePayRest))
            return
        }

        val prePayOrder = prePayRest.value!!
        // An order that is already paid is reported as success at once, with no client launched
        // and no broadcast awaited.
        if (prePayOrder.order.isPaied) {
            payResult.ך(Rest.success<PrePayOrder>(prePayOrder))
            return
        }

        launchClientPay(this, prePayRest.value!!, activity)
    }

    private val payResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing state extra counts as failure, and a missing message falls back to a
            // generic failure text.
            val isPaySuccess = intent.getBooleanExtra(PAY_STATE_KEY, false)
            val msg = intent.getStringExtra(PAY_STATE_MSG_KEY) ?: "支付失败"
            val order = pendingOrder
            pendingOrder = null
            if (isPaySuccess) {
                // A success broadcast with no pending order still becomes a failed Rest, whose
                // message points the user to the order list.
                val result: Rest<PrePayOrder> =
                    if (order == null) Rest.fail(msg = "支付成功，请去订单列表查看") else Rest.success(order)
                payResult.כ(result)
            } else {
                payResult.כ(Rest.fail(msg = msg))
            }
        }
    }

    init {
        // From API 33 the receiver is registered as not exported, so only this app's broadcasts
        // reach it; older versions use the plain overload on the same application context.
        if (Build.VERSION.SDK_INT >= 33) App.getContext().registerReceiver(
            payResultReceiver,
            IntentFilter(PAY_RESULT_ACTION),
            Context.RECEIVER_NOT_EXPORTED
        ) else App.getContext().registerReceiver(payResultReceiver, IntentFilter(PAY_RESULT_ACTION))
        // Each non-null result ends the loading state with that result's success flag.
        loadState.ל(payResult) { it?.let { hideLoading(it.isSuccess) } }
    }

    /**
     * Unregistering matters because the application context would otherwise keep holding the
     * receiver, and with it this view model.
     */
    override fun onCleared() {
        App.getContext().unregisterReceiver(payResultReceiver)
    }

    companion object {
        private const val PAY_RESULT_ACTION = "PayVm_PAY_RESULT_ACTION"
        private const val PAY_STATE_KEY = "PayVm_PAY_STATE"
        private const val PAY_STATE_MSG_KEY = "PAY_STATE_MSG_KEY"
        /**
         * setPackage limits delivery to this app, where every live PayVm's receiver gets the
         * result.
         */
        fun sendPayResult(isSuccess: Boolean, msg: String) {
            val intent = Intent(PAY_RESULT_ACTION)
            intent.putExtra(PAY_STATE_KEY, isSuccess)
            intent.putExtra(PAY_STATE_MSG_KEY, msg)
            intent.setPackage(App.getContext().packageName)
            App.getContext().sendBroadcast(intent)
        }

        /**
         * 发起客户端支付请求
         */
        private suspend fun launchClientPay(
            vm: PayVm,
            prePayOrder: PrePayOrder,
            activity: FragmentActivity
        ) {
            // The branch follows the channel in the fetched order, not the channel passed to pay.
            when (prePayOrder.prepayCode.channel) {
                PayChannel.WECHAT -> {
                    val prepayCode = prePayOrder.prepayCode
                    if (!WxApiHolder.api.isWXAppInstalled) {
                        vm.payResult.ך(Rest.fail(msg = "启动微信支付失败"))
                    } else {
                        val isSuccess = when (prepayCode.channel) {
                            PayChannel.ALIPAY -> throw RuntimeException("暂时不支持阿里支付")
                            PayChannel.WECHAT -> {
                                val prepayCodeInfo = prepayCode.clientPayInfo
                                var info: WxPrepayInfo? = null
                                try {
                                    // A parse exception is printed and leaves info null, which
                                    // then counts as a failed launch.
                                    info = gson.fromJson(prepayCodeInfo, object : TypeToken<WxPrepayInfo>() {}.type)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                if (info == null) {
                                    false
                                } else {
                                    val payReq = PayReq()
                                    payReq.appId = info.appid
                                    payReq.partnerId = info.partnerid
                                    payReq.prepayId = info.prepayid
                                    payReq.packageValue = info.`package`
                                    payReq.nonceStr = info.noncestr
                                    payReq.timeStamp = info.timestamp
                                    payReq.sign = info.sign
                                    // The boolean returned by sendReq becomes isSuccess; the
                                    // payment outcome itself is awaited later by broadcast.
                                    WxApiHolder.api.sendReq(payReq)
                                }
                            }
                            else -> throw RuntimeException("不支持的支付类型")
                        }
                        if (isSuccess) {
                            vm.pendingOrder = prePayOrder
                            showWarningToast(App.getContext(), "等待支付结果")
                        } else {
                            vm.payResult.ך(Rest.fail(msg = "启动微信支付失败"))
                        }
                    }
                }
                PayChannel.ALIPAY -> {
                    // The payV2 call and its status check run inside withContext on e7.ב, and only
                    // the resulting Rest leaves the block.
                    val rest = withContext(e7.ב) {
                        val orderInfo = prePayOrder.prepayCode.code
                        val alipay = PayTask(activity)
                        val result = alipay.payV2(orderInfo, true)
                        // Only a resultStatus equal to the string "9000" counts as success, with
                        // the result entry as its value; any other status, including a missing
                        // one, is a generic failure.
                        if ("9000".equals(result["resultStatus"])) {
                            Rest.success(result["result"])
                        } else {
                            Rest.fail(msg = "支付异常")
                        }
                    }
                    // Set before sendPayResult so the receiver finds the order when Alipay's
                    // outcome comes back through the same broadcast path.
                    vm.pendingOrder = prePayOrder
                    if (rest.isSuccess) {
                        sendPayResult(true, rest.value!!)
                    } else {
                        sendPayResult(false, rest.msg)
                    }
                }
                // SYSTEM has no client flow and fails at once.
                PayChannel.SYSTEM -> vm.payResult.ך(Rest.fail(msg = "不支持的支付类型"))
            }
        }
    }
}
