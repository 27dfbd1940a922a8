/*
 * Stand-in for the app's own backend server: a small working replacement of its api, common and
 * paint hosts (core/const_/BaseUrl.kt). No path is shared between the three hosts, so one base URL
 * serves them all. State is real and kept in memory: users and their cookie sessions, SMS codes,
 * orders, paint tasks and their works. Templates, hot list, goods, configs, cloud secrets and the
 * update info come from data.json beside this file. Replies use the app's envelope
 * {code, msg, data} (code 0 = ok, 403 = not logged in).
 *
 * Tests start it in-process (port 0 takes any free port) and act for the outside parties through
 * its hooks: read an SMS code, hand out a WeChat code or a one-key token, pay an order, publish an
 * app update. `main` runs it standalone and prints what it would have sent by SMS.
 */
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import javax.imageio.ImageIO

class BackendServer(port: Int = 0, dataFile: File = File(DATA_FILE)) {

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val hostPort = "127.0.0.1:${http.address.port}"
    val baseUrl = "http://$hostPort/"
    val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

    /** The cloud image services (Tencent's on their own HTTPS port). */
    private val cloud = CloudHandlers(this)

    /** data.json with {base} (this server's base URL), {host} (its host:port) and {cloud} (the HTTPS port's) filled in. */
    val data: JsonObject = JsonParser.parseString(
        dataFile.readText().replace("{base}", baseUrl).replace("{host}", hostPort).replace("{cloud}", cloud.hostPort)
    ).asJsonObject

    /** Files served under files/ (paint uploads and works). */
    val files = HashMap<String, ByteArray>()
    private var lastId = 1000L
    fun nextId() = ++lastId

    internal val users = UserHandlers(this)
    internal val shop = ShopHandlers(this)
    private val paint = PaintHandlers(this)
    private val content = ContentHandlers(this)
    private val routes: Map<String, (Call) -> Any?> = users.routes + shop.routes + paint.routes + content.routes

    init {
        http.createContext("/") { handle(it) }
    }

    fun start(): BackendServer = apply { http.start(); cloud.start() }

    fun stop() {
        http.stop(0)
        cloud.stop()
    }

    // ---- hooks for tests: what the outside parties would do ----

    /** The last SMS code sent to [phone], or null. */
    @Synchronized
    fun smsCode(phone: String): String? = users.smsCodes[phone]?.code

    /** WeChat hands the app [code] for the WeChat account [openId]; one use. */
    @Synchronized
    fun issueWechatCode(code: String, openId: String) { users.wxCodes[code] = openId }

    /** The one-key login SDK hands the app [token] for the phone number [phone]; one use. */
    @Synchronized
    fun issueAliToken(token: String, phone: String) { users.aliTokens[token] = phone }

    /** The payment channel reports [orderId] paid: the order turns paid and its buyer gets the rights. */
    @Synchronized
    fun markOrderPaid(orderId: Long): Boolean = shop.markPaid(orderId)

    /** Publishes an app update as the reply of app/info. */
    @Synchronized
    fun setUpdate(versionCode: Int, forceUpdate: Boolean = false, content: String = "新版本 $versionCode") {
        this.content.setUpdate(versionCode, forceUpdate, content)
    }

    /** Device infos that app/start has received, in order. */
    @Synchronized
    fun activations(): List<JsonElement> = content.activations.toList()

    // ---- HTTP ----

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path.trimStart('/')
            when {
                path.startsWith("img/") -> send(ex, 200, "image/png", placeholderPng(path.removePrefix("img/")))
                path.startsWith("facebody/") || path.startsWith("imageseg/") -> cloud.aliyun(ex)
                path.startsWith("files/") -> synchronized(this) { files[path.removePrefix("files/")] }
                    ?.let { send(ex, 200, "image/png", it) } ?: send(ex, 404, "text/plain", ByteArray(0))
                else -> {
                    val route = routes[path]
                    val call = Call(ex)
                    val (status, reply) = if (route == null) {
                        404 to envelope(404, "接口不存在: $path", null)
                    } else try {
                        200 to envelope(0, "ok", synchronized(this) { route(call) })
                    } catch (f: Fail) {
                        200 to envelope(f.code, f.message ?: "", null)
                    }
                    call.setCookie?.let { ex.responseHeaders.add("Set-Cookie", it) }
                    send(ex, status, "application/json; charset=utf-8", reply.toByteArray())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            send(ex, 500, "text/plain", (e.message ?: "error").toByteArray())
        } finally {
            ex.close()
        }
    }

    private fun envelope(code: Int, msg: String, data: Any?) =
        gson.toJson(mapOf("code" to code, "msg" to msg, "data" to data, "success" to (code == 0)))

    private fun send(ex: HttpExchange, status: Int, type: String, body: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) ex.responseBody.write(body)
    }

    companion object {
        const val DATA_FILE = "stubs/backend/data.json"
        const val SESSION_COOKIE = "SESSION"

        fun time(millis: Long = System.currentTimeMillis()): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(millis))

        /** A page of [all] in the app's PageData shape; pages count from 1. */
        fun page(all: List<Any>, current: Int, size: Int): Map<String, Any> {
            val cur = current.coerceAtLeast(1)
            val sz = size.coerceAtLeast(1)
            val pages = (all.size + sz - 1) / sz
            return mapOf(
                "records" to all.drop((cur - 1) * sz).take(sz),
                "page" to mapOf("current" to cur, "size" to sz, "total" to all.size, "pages" to pages)
            )
        }

        /**
         * A plain placeholder PNG for [name] (such as "fore-101.png"): one colour from the name; a
         * "fore" image is a frame on a transparent field, icons and avatars are square.
         */
        fun placeholderPng(name: String): ByteArray {
            val kind = name.substringBefore('-')
            val (w, h) = if (kind == "icon" || kind == "avatar") 64 to 64 else 90 to 160
            val rgb = java.awt.Color.HSBtoRGB((name.hashCode() and 0xffff) / 65535f, 0.55f, 0.85f)
            val img = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
            for (y in 0 until h) for (x in 0 until w) {
                val frame = x < 8 || y < 8 || x >= w - 8 || y >= h - 8
                img.setRGB(x, y, if (kind != "fore" || frame) rgb else 0)
            }
            return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
        }
    }
}

/** A reply with a nonzero code; the handler's message becomes msg. */
class Fail(val code: Int, msg: String) : Exception(msg)

/** One request: scalars from the query string or a form body, a JSON body, the session cookie. */
class Call(private val ex: HttpExchange) {
    private val body: ByteArray = ex.requestBody.readBytes()
    private val params: Map<String, String> = parse(ex.requestURI.rawQuery) +
        if (ex.requestHeaders.getFirst("Content-Type").orEmpty().contains("form-urlencoded")) parse(String(body)) else emptyMap()
    val session: String? = ex.requestHeaders["Cookie"].orEmpty().flatMap { it.split(';') }.map { it.trim() }
        .firstOrNull { it.startsWith("${BackendServer.SESSION_COOKIE}=") }?.substringAfter('=')
    var setCookie: String? = null

    fun opt(name: String): String? = params[name]?.takeIf { it.isNotEmpty() }
    fun header(name: String): String? = ex.requestHeaders.getFirst(name)
    fun str(name: String): String = opt(name) ?: throw Fail(400, "缺少参数 $name")
    fun long(name: String): Long = str(name).toLongOrNull() ?: throw Fail(400, "参数 $name 有误")
    fun int(name: String, default: Int): Int = opt(name)?.toIntOrNull() ?: default
    fun json(): JsonObject = try {
        JsonParser.parseString(String(body)).asJsonObject
    } catch (e: Exception) {
        throw Fail(400, "请求体不是 JSON")
    }

    private fun parse(s: String?): Map<String, String> = s.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
}

/** Runs the server standalone: `BackendServerKt [port]` (default 8011). */
fun main(args: Array<String>) {
    val server = BackendServer(args.firstOrNull()?.toInt() ?: 8011).start()
    println("backend replacement listening on ${server.baseUrl}")
}
