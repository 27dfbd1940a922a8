package com.evrato.camera.repo.net

import com.brivaza.base.bean.BaseResp
import com.brivaza.base.bean.Rest
import com.brivaza.base.net.BaseNetRepo
import com.evrato.camera.model.PortraitModel
import com.evrato.camera.model.resp.PrePayOrder
import retrofit2.HttpException
import retrofit2.Response
import unnamed.Action
import unnamed.ApiService
import unnamed.NetApi
import unnamed.RequestBodyUtil
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

class NetRepo : BaseNetRepo() {

    suspend fun realName(): Rest<Boolean> {
        // The CancellationException handler must stay ahead of the Exception one. It is itself an
        // Exception, so if it came later, a cancelled call would be reported as a network failure.
        // Cancellation is returned as an error result labelled "已取消" rather than rethrown.
        return try {
            val api = api<NetApi>()
            val map = mapOf(
                "name" to null,
                "identityCard" to null,
            )
            val requestBody = RequestBodyUtil.create(map)
            val resp = api.realName("user_info/real_name", requestBody)
                .await()
            // Code 0 is the only success. Any other code becomes a failure that carries the
            // server's msg and code, with the whole response as debugMsg.
            if (resp.code != 0) {
                return Rest.fail(
                    msg = resp.msg,
                    code = resp.code,
                    debugMsg = resp.toString()
                )
            }
            return Rest.success(resp.data)
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.error(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            // An HttpException is a non-2xx reply, and its status (say 500) becomes the fail code.
            // Any other exception, such as a dropped connection, becomes an error with a hint to
            // check the network.
            if (e is HttpException) {
                Rest.fail<Boolean>(e, e.code(), "数据异常")
            } else {
                // The exception message may be null, so an empty string is passed in that case.
                Rest.error<Boolean>(
                    e,
                    "请求失败，请查看网络是否正常。",
                    e.message ?: ""
                )
            }
        }
    }

    /**
     * This follows the same result mapping as realName: code 0 succeeds, a nonzero code fails, an
     * HTTP status fails, and anything else is an error.
     */
    suspend fun repay(): Rest<PrePayOrder> {
        return try {
            val api = api<NetApi>()
            val resp = api.repay(ApiService.Pay.REPAY, 0)
                .await()
            if (resp.code != 0) {
                return Rest.fail(
                    msg = resp.msg,
                    code = resp.code,
                    debugMsg = resp.toString()
                )
            }
            return Rest.success(resp.data)
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.error(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.fail<PrePayOrder>(e, e.code(), "数据异常")
            } else {
                Rest.error<PrePayOrder>(
                    e,
                    "请求失败，请查看网络是否正常。",
                    e.message ?: ""
                )
            }
        }
    }

    suspend fun report(): Rest<String> {
        return try {
            val requestBody = RequestBodyUtil.create(
                mapOf(
                    "contactUs" to null,
                    "content" to null,
                )
            )
            val api = api<NetApi>()
            val resp = api.report(
                ApiService.Feedback.REPORT,
                requestBody
            ).await()
            if (resp.code != 0) {
                return Rest.fail(
                    msg = resp.msg,
                    code = resp.code,
                    debugMsg = resp.toString(),
                )
            }
            return Rest.success(resp.data)
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.error(
                e,
                "已取消",
                e.message
            )
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.fail<String>(
                    e,
                    e.code(),
                    "数据异常"
                )
            } else {
                Rest.error<String>(
                    e,
                    "请求失败，请查看网络是否正常。",
                    e.message ?: ""
                )
            }
        }
    }

    class TemplateCategoryList(private val response: Response<BaseResp<List<com.evrato.camera.model.TemplateCategoryList>>>) :
        Lambda<String>(0), Action {
        /**
         * The arity of 0 given to Lambda matches this invoke, which takes no arguments. The string
         * is built only when invoke is called.
         */
        override fun invoke(): String {
            return response.ג.toString()
        }
    }

    suspend fun templates(): Rest<List<PortraitModel>> {
        return try {
            val api = api<NetApi>()
            val response = api.templates("camera_template/template_list", null)
            val resp = response.await()
            if (resp.code != 0) {
                return Rest.fail(
                    msg = resp.msg,
                    code = resp.code,
                    debugMsg = resp.toString()
                )
            }
            return Rest.success<List<PortraitModel>>(
                data = resp.data
            )
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.error<List<PortraitModel>>(
                e,
                "已取消",
                e.message
            )
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.fail<List<PortraitModel>>(
                    e,
                    e.code(),
                    "数据异常"
                )
            } else {
                Rest.error<List<PortraitModel>>(
                    e,
                    "请求失败，请查看网络是否正常。",
                    e.message ?: ""
                )
            }
        }
    }

    suspend fun toggleUpdateGood(): Rest<String> {
        return try {
            val resp = api<NetApi>().toggleUpdateGood("goods/alert_tap", 0)
                .await()
            if (resp.code != 0) {
                return Rest.fail(
                    msg = resp.msg,
                    code = resp.code,
                    debugMsg = resp.toString()
                )
            }
            // This success is the value of the try expression rather than an early return, so the
            // result is the same as in the other methods.
            Rest.success<String>(resp.data)
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.error<String>(
                e,
                "已取消",
                e.message
            )
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) {
                Rest.fail<String>(
                    e, e.code(),
                    "数据异常"
                )
            } else {
                Rest.error<String>(
                    e,
                    "请求失败，请查看网络是否正常。",
                    e.message ?: ""
                )
            }
        }
    }
}
