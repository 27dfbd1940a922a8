/*
 * Invite statistics holding orders, invited users, cash-out records and key-value properties; each
 * getter reads one total from the properties by key and returns "0" when that key is absent.
 */
package com.evrato.camera.model.resp

import android.util.Log
import androidx.annotation.Keep

@Keep
class InvitedData(
    val amount: Double,
    val billList: List<InvitedOrder>, //单笔订单
    val inviteList: List<InvitedUser>, //被邀请用户列表
    val withdrawList: List<CashOutBill>,   //提现记录列表
    val propertyList: List<UserProperty>
) {
    /**
     * Holds the property map once built, so later lookups reuse it instead of rebuilding it.
     */
    private var mProperties: Map<String, String>? = null

    private fun getProperties(): Map<String, String> {
        if (mProperties != null) {
            return mProperties!!
        }
        val list = propertyList
        Log.e("UserProperty","toMap: "+list)
        // The labelled lambda runs immediately and builds the map; when keys repeat, the later
        // entry overwrites the earlier one.
        return work@{
            val map = mutableMapOf<String, String>()
            list.forEach {
                map[it.key] = it.value
            }
            Log.e("UserProperty","toMap ==>  "+map)
            mProperties = map
            map
        }()
    }

    fun getInvitedCount(): String {
        return getProperties()["invited_count"] ?: "0"
    }

    fun getCanCashOutValue(): String {
        return getProperties()["amount_profit"] ?: "0"
    }

    fun getCashOutValue(): String {
        return getProperties()["amount_withdraw"] ?: "0"
    }

    fun getFreezeValue(): String {
        return getProperties()["amount_profit_disabled"] ?: "0"
    }
}
