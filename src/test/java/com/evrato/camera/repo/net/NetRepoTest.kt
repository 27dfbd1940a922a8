/*
 * Checks how NetRepo turns each outcome into a Rest: a backend error code with its message, an
 * HTTP status with its HttpException, a connection failure as -1, and a cancelled call. repoAt
 * points App.appSettings.serverAddress at a loopback port and clears NetRepo.instance, so get()
 * builds a new client for that address.
 */
package com.evrato.camera.repo.net

import com.brivaza.base.bean.Rest
import com.evrato.camera.App
import com.evrato.camera.model.resp.UserInfo
import com.evrato.camera.module.deviceid.DeviceManager
import com.evrato.camera.startBackend
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class NetRepoTest {
    private val device get() = DeviceManager.getDeviceInfo(RuntimeEnvironment.getApplication())

    private fun repoAt(port: Int): NetRepo {
        App.appSettings.serverAddress = "http://127.0.0.1:$port/"
        NetRepo.instance = null
        return NetRepo.get()
    }

    private fun login(repo: NetRepo) = runBlocking { repo.loginByVerify("13800000003", "000000", device) }

    @Test
    fun backendErrorsHttpErrorsFailuresAndCancellationEachGiveTheirRest() {
        val backend = startBackend()
        val refused = login(NetRepo.get())
        // The stub backend rejects this verification code with its own code 1004 and message.
        assertEquals(1004, refused.code)
        assertEquals("验证码错误", refused.msg)
        backend.stop()

        // Port 0 lets the system pick a free loopback port; every request is answered 502 with no
        // body.
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { it.sendResponseHeaders(502, -1); it.close() }
        http.start()
        val status = login(repoAt(http.address.port))
        http.stop(0)
        assertEquals(502, status.code)
        assertEquals("数据异常", status.msg)
        assertTrue(status.error is HttpException)

        // After http.stop(0) nothing listens on that port, so the connection itself fails.
        val down = login(repoAt(http.address.port))
        assertEquals(-1, down.code)
        assertEquals("请求失败，请查看网络是否正常。", down.msg)

        // Bound with a backlog of 1 but never accepted or read, this socket leaves the request
        // waiting, so the cancel lands mid-call.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { silent ->
            val repo = repoAt(silent.localPort)
            var rest: Rest<UserInfo>? = null
            runBlocking {
                // UNDISPATCHED runs the coroutine to its first suspension before launch returns.
                // The cancel therefore hits a call in flight, and the Rest it still returns is
                // assigned.
                val call = launch(start = CoroutineStart.UNDISPATCHED) { rest = repo.loginByVerify("13800000003", "000000", device) }
                call.cancel()
                call.join()
            }
            assertEquals("已取消", rest!!.msg)
        }
    }
}
