/*
 * Fetches fix results, paint tasks and works from the paint service, and reports each outcome as a
 * Rest value. BaseNetRepo builds the PaintApi client from getBaseUrl and configureClient, and
 * api() hands that client to each suspend method. Each method awaits its call, checks the body's
 * code, and maps success, HTTP errors, cancellation and other exceptions onto Rest.success or
 * Rest.fail. getInstance keeps one shared repo.
 */
package com.brivaza.chatai.repo.net

import com.brivaza.base.bean.Rest
import com.brivaza.base.net.BaseNetRepo
import com.evrato.camera.model.FixResponse
import com.evrato.camera.model.SdWork
import java.util.concurrent.CancellationException
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.await
import unnamed.ApiConfig
import unnamed.FixRequest
import unnamed.PaintApi
import unnamed.PaintTask
import unnamed.RequestBodyUtil
import unnamed.SslConfigurator

/**
 * isCaptureBag goes straight to BaseNetRepo; getInstance always passes true.
 */
class PaintRepo(isCaptureBag: Boolean) : BaseNetRepo<PaintApi>(isCaptureBag) {

    override fun getBaseUrl() = ApiConfig.param.paintUri.url

    /**
     * Reads the same paintUri entry as getBaseUrl, so the SSL setup follows the endpoint the URL
     * points at.
     */
    override fun configureClient(builder: OkHttpClient.Builder) {
        SslConfigurator.applySslConfig(builder, ApiConfig.param.paintUri)
    }

    suspend fun fixTask(
        width: Int,
        height: Int,
        image: String,
        token: String
    ): Rest<FixResponse> {
        // The body is built before the try, so an exception from RequestBodyUtil.create is not
        // turned into a Rest here and reaches the caller.
        val reqBody = RequestBodyUtil.create(
            FixRequest(
                width = width,
                height = height,
                image = image
            )
        )
        return try {
            val resp = api().fix(
                url = ApiConfig.Paths.fix, token = token,
                body = reqBody
            ).await()
            // Any nonzero code in the body is a failure even when HTTP succeeded; detail keeps the
            // whole response text.
            if (resp.code != 0) return Rest.fail(code = resp.code, msg = resp.msg, detail = resp.toString())
            Rest.success(resp.data)
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            // HttpException carries a non-2xx status, and that status becomes the Rest code; any
            // other exception keeps its own message as detail, or an empty string if it has none.
            if (e is HttpException) Rest.fail(e, e.code(), "数据异常")
            else Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
        }
    }

    suspend fun queryTask(taskId: Long, userId: Long): Rest<PaintTask> {
        return try {
            val resp = api().query(url = ApiConfig.Paths.query, taskId = taskId, userId = userId).await()
            if (resp.code != 0) return Rest.fail(code = resp.code, msg = resp.msg, detail = resp.toString())
            Rest.success(resp.data)
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) Rest.fail(e, e.code(), "数据异常")
            else Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
        }
    }

    /**
     * page and pageSize are passed through unchecked, and the list comes back wrapped in PageData.
     */
    suspend fun queryTaskList(userId: Long, page: Int, pageSize: Int): Rest<PageData<PaintTask>> {
        return try {
            val resp = api().queryList(
                url = ApiConfig.Paths.queryList,
                userId = userId, page = page, pageSize = pageSize
            ).await()
            if (resp.code != 0) return Rest.fail(code = resp.code, msg = resp.msg, detail = resp.toString())

            Rest.success(resp.data)
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) Rest.fail(e, e.code(), "数据异常")
            else Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
        }
    }

    suspend fun queryWork(userId: Long, workId: Long): Rest<List<SdWork>> {
        return try {
            val resp = api().queryWork(
                url = ApiConfig.Paths.queryWork,
                userId = userId, workId = workId
            ).await()
            if (resp.code != 0) return Rest.fail(code = resp.code, msg = resp.msg, detail = resp.toString())
            Rest.success(resp.data)
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is HttpException) Rest.fail(e, e.code(), "数据异常")
            else Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
        }
    }

    companion object {
        @JvmField
        var instance: PaintRepo? = null

        /**
         * The first call builds the repo with true and caches it in instance; an instance assigned
         * elsewhere is returned as it is.
         */
        fun getInstance(): PaintRepo = instance ?: PaintRepo(true).also { instance = it }
    }
}
