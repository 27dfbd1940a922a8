package com.evrato.camera.repo.net

import com.brivaza.base.bean.Rest
import com.brivaza.base.net.BaseNetRepo
import com.evrato.camera.model.resp.CashOutData
import com.evrato.camera.model.resp.InvitedData
import com.evrato.camera.model.resp.SimpleUserInfo
import retrofit2.HttpException
import unnamed.ApiService
import unnamed.Constants
import java.util.concurrent.CancellationException

/**
 * Every request below follows the same result mapping: server success, server failure, HTTP
 * failure, cancel, and other errors. Change them together so callers see one shape.
 */
class NetRepo: BaseNetRepo<ApiService>(ApiService::class.java) {

    suspend fun getOtherUserInfo(): Rest<SimpleUserInfo> {
        try {
            val resp = service.get("user_info/user_short_info", 0L).await()
            // Only code 0 counts as success. Any other server code is passed on with its msg, and
            // the whole response text goes into desc.
            return if (resp.code==0) { Rest.success(resp.data) } else { Rest.failure(code = resp.code, message = resp.msg, desc = resp.toString()) }
        } catch (e: CancellationException) {
            // Keep this handler ahead of the Exception one. CancellationException is itself an
            // Exception, so reordering would report a cancel as a network failure.
            e.printStackTrace()
            return Rest.error(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            // An HttpException means the server did answer, but with a non-2xx status. That status
            // becomes the failure code. Exceptions with no response, such as IO errors, fall
            // through to the network hint below.
            if (e is HttpException) {
                return Rest.failure(e, e.code(), "数据异常")
            }
            return Rest.error(e, "请求失败，请查看网络是否正常。", e.message ?: "")
        }
    }

    suspend fun loadCashOut(): Rest<Any> {
        try {
            val resp = service.post("user_bill/req_withdraw", 0.0).await()
            return if (resp.code==0) { Rest.success(resp.data) } else { Rest.failure(code = resp.code, message = resp.msg, desc = resp.toString()) }
        } catch (e: CancellationException) {
            e.printStackTrace()
            return Rest.error(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                return Rest.failure(e, e.code(), "数据异常")
            }
            return Rest.error(e, "请求失败，请查看网络是否正常。", e.message ?: "")
        }
    }

    suspend fun loadCashOutData(): Rest<CashOutData> {
        try {
            val resp = service.getBalance("user_bill/balance").await()
            return if (resp.code==0) { Rest.success(resp.data) } else { Rest.failure(code = resp.code, message = resp.msg, desc = resp.toString()) }
        } catch (e: CancellationException) {
            e.printStackTrace()
            return Rest.error(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                return Rest.failure(e, e.code(), "数据异常")
            }
            return Rest.error(e, "请求失败，请查看网络是否正常。", e.message ?: "")
        }
    }

    suspend fun loadInvitedData(): Rest<InvitedData> {
        try {
            val resp = service.getCollection("user_bill/collection").await()
            return if (resp.code==0) { Rest.success(resp.data) } else { Rest.failure(code = resp.code, message = resp.msg, desc = resp.toString()) }
        } catch (e: CancellationException) {
            e.printStackTrace()
            return Rest.error(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                return Rest.failure(e, e.code(), "数据异常")
            }
            return Rest.error(e, "请求失败，请查看网络是否正常。", e.message ?: "")
        }
    }

    suspend fun logout(): Rest<String> {
        try {
            val resp = service.logout(Constants.LogoutType.ONE).await()
            return if (resp.code==0) { Rest.success(resp.data) } else { Rest.failure(code = resp.code, message = resp.msg, desc = resp.toString()) }
        } catch (e: CancellationException) {
            e.printStackTrace()
            return Rest.error(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                return Rest.failure(e, e.code(), "数据异常")
            }
            return Rest.error(e, "请求失败，请查看网络是否正常。", e.message ?: "")
        }
    }

}
