/*
 * Runs network calls and turns each into a Rest value, so callers get a success or a failure
 * instead of an exception. Each method catches its own errors, prints the stack trace and returns
 * Rest.fail with a fixed message. The base URL comes from ApiConfig, and the client builder is
 * left unchanged.
 */
package com.evrato.camera.repo.net

import com.brivaza.base.bean.Rest
import com.brivaza.base.net.BaseNetRepo
import com.evrato.camera.core.data.AppUpdateInfo
import java.util.concurrent.CancellationException
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.await
import unnamed.ApiConfig
import unnamed.CommonApi

class CommonNetRepo : BaseNetRepo<CommonApi>(true) {

    companion object {
        /**
         * updateInfo reaches the API through this shared instance.
         */
        val instance = CommonNetRepo()
    }

    override fun getBaseUrl(): String {
        return ApiConfig.param.commonUri.url
    }

    override fun configureClient(builder: OkHttpClient.Builder) {
    }

    /**
     * execute() blocks the calling thread until the response arrives.
     */
    fun downloadBytes(url: String): Rest<ByteArray> {
        return try {
            val response = api().downloadCall(url).execute()
            if (response.isSuccessful) {
                // A successful response with a null body still counts as a failure.
                val bytes = response.body()?.bytes()
                if (bytes != null) {
                    Rest.success(bytes)
                } else {
                    Rest.fail(msg = "请求失败")
                }
            } else {
                Rest.fail(msg = "请求失败", detail = response.errorBody()?.string())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Rest.fail(e, "请求失败")
        }
    }

    /**
     * 更新信息
     */
    suspend fun updateInfo(): Rest<AppUpdateInfo> {
        return try {
            val resp = instance.api()
                .info("app/info")
                .await()
            // Only code 0 counts as success; any other code returns a failure carrying the
            // server's code, msg and full response text.
            if (resp.code != 0) Rest.fail(
                null,
                resp.code,
                resp.msg,
                resp.toString()
            ) else Rest.success(resp.data)
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.fail(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            // await() throws HttpException for a non-2xx status, and its status code is kept in
            // the failure.
            if (e is HttpException) {
                Rest.fail(e, e.code(), "数据异常")
            } else {
                Rest.fail(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
    }

    suspend fun downloadWorkAsync(url: String): Rest<ByteArray> {
        val res = try {
            api()
                .download(url, "https://app.example")
                .await()
        } catch (e: Exception) {
            e.printStackTrace()
            return Rest.fail(msg = "下载失败")
        }
        // Reading the body can fail after the request succeeded, so it has its own catch with the
        // same message.
        try {
            return Rest.success(res.bytes())
        } catch (e: Exception) {
            e.printStackTrace()
            return Rest.fail(msg = "下载失败")
        }
    }
}
