package com.brivaza.chatai.repo.net

import com.brivaza.base.bean.Rest
import com.brivaza.base.net.BaseNetRepo
import com.evrato.camera.model.FixResponse
import com.evrato.camera.model.SdWork
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import unnamed.ApiConfig
import unnamed.FixRequest
import unnamed.PaintApi
import unnamed.PaintTask
import unnamed.RequestBodyFactory
import unnamed.SslConfigurator
import unnamed.x00

class PaintRepo(autoSsl: Boolean) : BaseNetRepo<PaintApi>(autoSsl) {

    override fun getBaseUrl() = ApiConfig.instance.paintUri.baseUrl

    override fun configureClient(builder: x00.u5d0) {
        // The SSL setup reads the same paintUri entry as the base URL, so host and certificate
        // settings come from one place.
        SslConfigurator.applySslConfig(builder, ApiConfig.instance.paintUri)
    }

    suspend fun fixTask(
        width: Int,
        height: Int,
        image: String,
        token: String
    ): Rest<FixResponse> {
        // The body is built outside the try, so an error while serializing the request reaches the
        // caller as an exception rather than a failed Rest.
        val reqBody = RequestBodyFactory.toRequestBody(
            FixRequest(
                width = width,
                height = height,
                image = image
            )
        )
        return try {
            val resp = getApi().fix(
                url = ApiConfig.Paths.fix, token = token,
                body = reqBody
            ).await()
            // Any nonzero code in the body is a failure even when HTTP succeeded; memo keeps the
            // whole response text.
            if (resp.code != 0) return Rest.apiFail(code = resp.code, msg = resp.msg, memo = resp.toString())
            Rest.ok(resp.data)
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            // HttpException means a non-2xx HTTP status; its status code, not the body code, goes
            // into the result.
            if (e is HttpException) Rest.apiFail(e, e.code(), "数据异常")
            else Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
        }
    }

    suspend fun queryTask(taskId: Long, workId: Long): Rest<PaintTask> {
        return try {
            val resp = getApi().query(url = ApiConfig.Paths.query, taskId = taskId, workId = workId).await()
            if (resp.code != 0) return Rest.apiFail(code = resp.code, msg = resp.msg, memo = resp.toString())
            Rest.ok(resp.data)
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) Rest.apiFail(e, e.code(), "数据异常")
            else Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
        }
    }

    suspend fun queryTaskList(userId: Long, page: Int, pageSize: Int): Rest<PageData<PaintTask>> {
        return try {
            val resp = getApi().queryList(
                url = ApiConfig.Paths.queryList,
                userId = userId, page = page, pageSize = pageSize
            ).await()
            if (resp.code != 0) return Rest.apiFail(code = resp.code, msg = resp.msg, memo = resp.toString())

            Rest.ok(resp.data)
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) Rest.apiFail(e, e.code(), "数据异常")
            else Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
        }
    }

    suspend fun queryWork(userId: Long, workId: Long): Rest<List<SdWork>> {
        return try {
            val resp = getApi().queryWork(
                url = ApiConfig.Paths.queryWork,
                userId = userId, workId = workId
            ).await()
            if (resp.code != 0) return Rest.apiFail(code = resp.code, msg = resp.msg, memo = resp.toString())
            Rest.ok(resp.data)
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) Rest.apiFail(e, e.code(), "数据异常")
            else Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
        }
    }

    companion object {
        @JvmField
        var instance: PaintRepo? = null
    }
}
