/*
 * Part of the backend replacement (see BackendServer): the two cloud image services that the app
 * reaches with the secrets from config/encrypted ("secrets" in data.json). Each checks the request's
 * signature against the secret of its key id and answers with a picture computed from the one sent:
 * - Tencent's FT ChangeAgePic, as the real Tencent SDK calls it: JSON signed with TC3-HMAC-SHA256,
 *   posted over HTTPS (the SDK's fixed protocol) to the secret's endpoint, {cloud} in data.json:
 *   this HTTPS listener on 127.0.0.1. Its certificate is cloud-tls.p12 beside data.json, and the
 *   process that runs the replacement (the device, in a test) is made to trust that certificate
 *   alone. The answer fades the picture's colours toward grey as the asked age grows.
 * - Aliyun's GenerateHumanAnimeStyle, SegmentBody and SegmentHDBody, as the stand-in facebody and
 *   imageseg Clients in stubs/sdk post them to the plain port (facebody/<action>, imageseg/<action>),
 *   the picture as the body: the anime style cuts the colours to four levels a channel; the body
 *   segmentation keeps what differs from the picture's border colour (the mean of the border pixels)
 *   and turns the rest transparent, ReturnForm=crop cutting it to the person's bounds. The result is
 *   kept under files/ and answered by its address.
 * A refusal carries the service's own error code.
 */
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.math.abs

class CloudHandlers(private val server: BackendServer) {
    private val https = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        httpsConfigurator = HttpsConfigurator(tls)
        createContext("/") { ex ->
            try {
                tencent(ex)
            } catch (e: Exception) {
                e.printStackTrace()
                ex.sendResponseHeaders(500, -1)
            } finally {
                ex.close()
            }
        }
    }
    val hostPort = "127.0.0.1:${https.address.port}"

    fun start() = https.start()

    fun stop() = https.stop(0)

    private class CloudFail(val code: String, message: String) : Exception(message)

    private fun tencent(ex: HttpExchange) {
        val body = ex.requestBody.readBytes()
        val reply = try {
            checkTc3(ex, body)
            val action = ex.requestHeaders.getFirst("X-TC-Action")
            if (action != "ChangeAgePic") throw CloudFail("InvalidAction", "接口不存在: $action")
            changeAge(JsonParser.parseString(String(body)).asJsonObject)
        } catch (f: CloudFail) {
            mapOf("Error" to mapOf("Code" to f.code, "Message" to f.message))
        }
        send(ex, 200, mapOf("Response" to reply + ("RequestId" to UUID.randomUUID().toString())))
    }

    /** The signature the Tencent SDK makes: canonical request, string to sign, key derived from the secret. */
    private fun checkTc3(ex: HttpExchange, body: ByteArray) {
        val auth = ex.requestHeaders.getFirst("Authorization").orEmpty()
        val (id, date, service) = auth.substringAfter("Credential=").substringBefore(',').split('/')
        val secret = secretOf(id)
        val canonical = "POST\n/\n\ncontent-type:${ex.requestHeaders.getFirst("Content-Type")}\n" +
            "host:${ex.requestHeaders.getFirst("Host")}\n\ncontent-type;host\n${sha256Hex(body)}"
        // The timestamp only enters the string to sign. Tencent Cloud itself refuses a request
        // whose X-TC-Timestamp is more than five minutes from its clock; here a signature of any
        // age passes.
        val toSign = "TC3-HMAC-SHA256\n${ex.requestHeaders.getFirst("X-TC-Timestamp")}\n$date/$service/tc3_request\n" +
            sha256Hex(canonical.toByteArray())
        val key = listOf(date, service, "tc3_request").fold("TC3$secret".toByteArray()) { k, part -> hmac(k, part) }
        if (hex(hmac(key, toSign)) != auth.substringAfter("Signature=")) throw CloudFail("AuthFailure.SignatureFailure", "签名错误")
    }

    private fun changeAge(req: JsonObject): Map<String, Any?> {
        val img = decode(Base64.getDecoder().decode(req["Image"]?.asString.orEmpty()), "FailedOperation.ImageDecodeFailed")
        // Only the first AgeInfos entry is read, and it tints the whole picture. Tencent's
        // ChangeAgePic ages the faces it finds, and it also takes a Url in place of Image; here a
        // missing Image fails as an undecodable picture.
        val t = (req["AgeInfos"].asJsonArray[0].asJsonObject["Age"].asInt / 100f).coerceIn(0f, 1f)
        recolor(img) { c, grey -> c + (grey - c) * t }
        // The image always comes back as base64 with ResultUrl null, whatever RspImgType asks for;
        // Tencent returns a URL when RspImgType is url.
        return mapOf("ResultImage" to Base64.getEncoder().encodeToString(png(img)), "ResultUrl" to null)
    }

    /** An Aliyun call on the plain port (facebody/<action>, imageseg/<action>): the image is the body. */
    fun aliyun(ex: HttpExchange) {
        val body = ex.requestBody.readBytes()
        val requestId = UUID.randomUUID().toString()
        try {
            val auth = ex.requestHeaders.getFirst("Authorization").orEmpty()
            val secret = secretOf(auth.substringAfter("Credential=").substringBefore(','))
            // The signature here is an HMAC of the body's SHA-256 hex alone. Aliyun's own
            // ACS3-HMAC-SHA256 signs a canonical request that covers method, path, query and
            // headers, so a request signed the real way would not pass this check.
            if (hex(hmac(secret.toByteArray(), sha256Hex(body))) != auth.substringAfter("Signature=")) {
                throw CloudFail("InvalidAccessKeyId.SignatureDoesNotMatch", "签名错误")
            }
            val img = decode(body, "InvalidFile.Decode")
            val action = ex.requestURI.path.substringAfterLast('/')
            val result = if (action == "GenerateHumanAnimeStyle") {
                img.apply { recolor(this) { c, _ -> (c.toInt() / 64 * 64 + 32).toFloat() } }
            } else {
                cutOut(img, crop = ex.requestURI.query.orEmpty().contains("ReturnForm=crop"))
            }
            val name = synchronized(server) { "$action-${server.nextId()}.png".also { server.files[it] = png(result) } }
            send(ex, 200, mapOf("RequestId" to requestId, "Data" to mapOf("ImageURL" to "${server.baseUrl}files/$name")))
        } catch (f: CloudFail) {
            send(ex, 400, mapOf("RequestId" to requestId, "Code" to f.code, "Message" to f.message))
        }
    }

    private fun cutOut(img: BufferedImage, crop: Boolean): BufferedImage {
        val w = img.width
        val h = img.height
        val border = (0 until w).flatMap { listOf(img.getRGB(it, 0), img.getRGB(it, h - 1)) } +
            (0 until h).flatMap { listOf(img.getRGB(0, it), img.getRGB(w - 1, it)) }
        val mean = (0..2).map { c -> border.sumOf { it shr (16 - 8 * c) and 0xff } / border.size }
        val out = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
        var left = w; var top = h; var right = -1; var bottom = -1
        for (y in 0 until h) for (x in 0 until w) {
            val rgb = img.getRGB(x, y)
            // a summed RGB distance of 60 or more from the border colour is the person
            if ((0..2).sumOf { c -> abs((rgb shr (16 - 8 * c) and 0xff) - mean[c]) } >= 60) {
                out.setRGB(x, y, rgb or (0xff shl 24))
                left = minOf(left, x); top = minOf(top, y); right = maxOf(right, x); bottom = maxOf(bottom, y)
            }
        }
        if (right < 0) throw CloudFail("InvalidImage.NoPerson", "图片中没有人像")
        return if (crop) out.getSubimage(left, top, right - left + 1, bottom - top + 1) else out
    }

    private fun secretOf(keyId: String): String = synchronized(server) {
        server.data["secrets"].asJsonObject.entrySet().map { it.value.asJsonObject }
            .firstOrNull { it["accessKeyId"].asString == keyId }?.get("accessKeySecret")?.asString
    } ?: throw CloudFail("AuthFailure.SecretIdNotFound", "密钥不存在")

    private fun decode(bytes: ByteArray, failCode: String): BufferedImage =
        (try { ImageIO.read(ByteArrayInputStream(bytes)) } catch (e: Exception) { null })
            ?.let { BufferedImage(it.width, it.height, BufferedImage.TYPE_INT_RGB).apply { createGraphics().drawImage(it, 0, 0, null) } }
            ?: throw CloudFail(failCode, "图片解码失败")

    /** Each channel through [f] with the pixel's grey value beside it. */
    private fun recolor(img: BufferedImage, f: (Float, Float) -> Float) {
        for (y in 0 until img.height) for (x in 0 until img.width) {
            val rgb = img.getRGB(x, y)
            val c = intArrayOf(rgb shr 16 and 0xff, rgb shr 8 and 0xff, rgb and 0xff)
            val grey = 0.299f * c[0] + 0.587f * c[1] + 0.114f * c[2]
            img.setRGB(x, y, c.fold(0) { acc, v -> acc shl 8 or f(v.toFloat(), grey).toInt().coerceIn(0, 255) })
        }
    }

    private fun png(img: BufferedImage) = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()

    private fun send(ex: HttpExchange, status: Int, reply: Any) {
        val bytes = server.gson.toJson(reply).toByteArray()
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    companion object {
        const val KEY_FILE = "stubs/backend/cloud-tls.p12"
        private const val KEY_PASSWORD = "changeit"

        private fun sha256Hex(bytes: ByteArray) = hex(MessageDigest.getInstance("SHA-256").digest(bytes))
        private fun hmac(key: ByteArray, text: String): ByteArray =
            Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(text.toByteArray())
        private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

        /**
         * The listener's key and certificate; this process trusts that certificate from now on. TLS
         * comes from the first provider: Conscrypt under Robolectric, where the JDK's own TLS fails.
         */
        private val tls: SSLContext by lazy {
            val file = File(KEY_FILE).absoluteFile
            val keys = KeyStore.getInstance("PKCS12").apply { FileInputStream(file).use { load(it, KEY_PASSWORD.toCharArray()) } }
            System.setProperty("javax.net.ssl.trustStore", file.path)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            System.setProperty("javax.net.ssl.trustStorePassword", KEY_PASSWORD)
            SSLContext.getInstance("TLS").apply {
                init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, KEY_PASSWORD.toCharArray()) }.keyManagers, null, null)
            }
        }
    }
}
