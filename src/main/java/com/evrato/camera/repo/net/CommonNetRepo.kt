package com.evrato.camera.repo.net

import com.brivaza.base.bean.Rest
import com.brivaza.base.net.BaseNetRepo
import com.evrato.camera.core.data.AppUpdateInfo
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import unnamed.CommonApi
import unnamed.NetClient
import unnamed.ServerConfig

class CommonNetRepo : BaseNetRepo<CommonApi>(true) {

    companion object {
        val instance = CommonNetRepo()
    }

    override fun getBaseUrl(): String {
        return ServerConfig.current.getCommonUri().url
    }

    override fun configureClient(builder: NetClient.Builder) {
    }

    fun downloadBytes(url: String): Rest<ByteArray> {
        return try {
            // execute() blocks the calling thread until the response arrives, so this must not run
            // on the main thread.
            val response = service().downloadCall(url).execute()
            if (response.isSuccessful) {
                val bytes = response.body()?.bytes()
                if (bytes != null) {
                    Rest.ok(bytes)
                } else {
                    Rest.fail(msg = "请求失败")
                }
            } else {
                Rest.fail(msg = "请求失败", desc = response.errorBody()?.toString())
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
            val resp = instance.service()
                .info("app/info")
                .await()
            // Only code 0 counts as success. Any other code becomes a server failure carrying the
            // server's code and message.
            if (resp.code != 0) Rest.serverFail(
                null,
                resp.code,
                resp.msg,
                resp.toString()
            ) else Rest.ok(resp.data)
        } catch (e: CancellationException) {
            e.printStackTrace()
            Rest.error(e, "已取消", e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            // A non-2xx HTTP status is reported with its status code.
            if (e is HttpException) {
                Rest.serverFail(e, e.code(), "数据异常")
            } else {
                Rest.error(e, "请求失败，请查看网络是否正常。", e.message ?: "")
            }
        }
    }

    suspend fun downloadWorkAsync(url: String): Rest<ByteArray> {
        val res = try {
            service()
                .download(url, "https://app.example")
                .await()
        } catch (e: Exception) {
            e.printStackTrace()
            return Rest.fail(msg = "下载失败")
        }
        // A failure while reading the body returns the same result as a failed request.
        try {
            val toByteArray = res.bytes()
            return Rest.ok(toByteArray)
        } catch (e: Exception) {
            e.printStackTrace()
            return Rest.fail(msg = "下载失败")
        }
    }
}
