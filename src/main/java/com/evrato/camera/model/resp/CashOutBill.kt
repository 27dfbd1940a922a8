/*
 * A cash-out record whose accessors supply display fallbacks: a default text for a null remark,
 * the creation time for a null update time, and a label per status code.
 */
package com.evrato.camera.model.resp

import androidx.annotation.Keep

@Keep
class CashOutBill(
    val status: Int,
    val amount: Float,
    val createTime: String,
    val remark: String?,
    val updateTime: String?
) {

    fun safeRemark(): String {
        return remark ?: "暂无"
    }

    fun safeUpdateTime(): String {
        return updateTime ?: createTime
    }

    /**
     * Any code outside 0 to 3 maps to the unrecognized label.
     */
    fun statusStr(): String {
        return when (status) {
            INVALID -> "已失效"
            SUCCESS -> "成功"
            APPLYING -> "审核中"
            FAIL -> "审核失败"
            else -> "未识别"
        }
    }

    companion object Status {
        const val INVALID = 0
        const val SUCCESS = 1
        const val APPLYING = 2
        const val FAIL = 3
    }
}
