package com.evrato.camera.repo.net

import com.brivaza.base.bean.Rest
import com.brivaza.base.net.BaseNetRepo
import com.evrato.camera.model.AliSecret
import com.evrato.camera.model.Category
import com.evrato.camera.model.resp.UserInfo

import java.util.concurrent.CancellationException

import retrofit2.HttpException

import unnamed.ApiPaths
import unnamed.ApiService
import unnamed.TypeHolder

/**
 * Every call here returns a Rest instead of throwing. Cancellation, HTTP status errors and all
 * other failures are each mapped to their own Rest shape.
 */
class NetRepo : BaseNetRepo<ApiService>() {

    class AliSecretType : TypeHolder<AliSecret>()
    class MapType : TypeHolder<Map<String, Any>>()

    /**
     * The CancellationException catch must stay ahead of the Exception catch, since it is a
     * subclass and would otherwise fall into the generic branch. Cancellation ends as
     * Rest.error("已取消") rather than propagating to the caller.
     */
    suspend fun bindPhone(): Rest<UserInfo> = try {
        getApi().bindPhone(
            url = ApiPaths.User.BIND_PHONE,
            invitedCode = null,
            mobile = null,
            sign = null
        ).await().checkResp()
    } catch (e: CancellationException) {
        e.printStackTrace()
        Rest.error(e, "已取消", e.message)
    } catch (e: Exception) {
        e.printStackTrace()
        // An HttpException carries the response status, so the code is forwarded to Rest.fail for
        // the caller to inspect.
        if (e is HttpException) {
            Rest.fail(e, e.code(), "数据异常")
        } else {
            // Any other failure, such as I/O or parsing, gets the network hint. A null message
            // becomes "" so the detail is never null.
            Rest.error(
                e,
                "请求失败，请查看网络是否正常。",
                e.message ?: ""
            )
        }
    }

    /**
     * 下级绑定上级
     */
    suspend fun bindSuperior(): Rest<UserInfo> = try {
        getApi().invitedBy(
            url = "user_info/invited_by",
            invitedCode = null
        ).await().checkResp()
    } catch (e: CancellationException) {
        e.printStackTrace()
        Rest.error(e, "已取消", e.message)
    } catch (e: Exception) {
        e.printStackTrace()
        if (e is HttpException) {
            Rest.fail(e, e.code(), "数据异常")
        } else {
            Rest.error(
                e,
                "请求失败，请查看网络是否正常。",
                e.message ?: ""
            )
        }
    }

    suspend fun buyVip(): Rest<Map<String, Any>> = try {
        val goodsId = Pair("goodsId", 0L)
        val hasDiscount = Pair("hasDiscount", true)

        // The parameters are never sent; this always ends in a NullPointerException.
        throw NullPointerException()
    } catch (e: CancellationException) {
        e.printStackTrace()
        Rest.error(e, "已取消", e.message)
    } catch (e: Exception) {
        e.printStackTrace()
        if (e is HttpException) {
            Rest.fail(e, e.code(), "数据异常")
        } else {
            Rest.error(
                e,
                "请求失败，请查看网络是否正常。",
                e.message ?: ""
            )
        }
    }

    suspend fun categorys(): Rest<List<Category>> = try {
        getApi().categoryList(url = "camera_template/category_list").await().checkResp()
    } catch (e: CancellationException) {
        e.printStackTrace()
        Rest.error(e, "已取消", e.message)
    } catch (e: Exception) {
        e.printStackTrace()
        if (e is HttpException) {
            Rest.fail(e, e.code(), "数据异常")
        } else {
            Rest.error(
                e,
                "请求失败，请查看网络是否正常。",
                e.message ?: ""
            )
        }
    }

    suspend fun deleteOrder(): Rest<String> = try {
        getApi().deleteOrder(ApiPaths.Order.DELETE_ORDER, 0L).await().checkResp()
    } catch (e: CancellationException) {
        e.printStackTrace()
        Rest.error(e, "已取消", e.message)
    } catch (e: Exception) {
        e.printStackTrace()
        if (e is HttpException) {
            Rest.fail(e, e.code(), "数据异常")
        } else {
            Rest.error(
                e,
                "请求失败，请查看网络是否正常。",
                e.message ?: ""
            )
        }
    }
}
