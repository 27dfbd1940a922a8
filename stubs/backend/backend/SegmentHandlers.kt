/*
 * Part of the backend replacement (see BackendServer): Aliyun's body segmentation, SegmentBody and
 * SegmentHDBody, as the stand-in imageseg Client in stubs/sdk posts them to the plain port
 * (imageseg/<action>). The request's signature is checked against the secret of its key id. The
 * person is what differs from the picture's border colour (the mean of the border pixels): the rest
 * turns transparent, ReturnForm=crop cuts the result to the person's bounds, and the PNG is kept under
 * files/ and answered by its address. A picture with no person, or none at all, is refused with a code.
 */
package backend

import com.sun.net.httpserver.HttpExchange
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.math.abs

class SegmentHandlers(private val server: BackendServer) {
    private class SegmentFail(val code: String, message: String) : Exception(message)

    fun segment(ex: HttpExchange) {
        val body = ex.requestBody.readBytes()
        val requestId = UUID.randomUUID().toString()
        val reply = try {
            val auth = ex.requestHeaders.getFirst("Authorization").orEmpty()
            val secret = synchronized(server) {
                server.data["secrets"].asJsonObject.entrySet().map { it.value.asJsonObject }
                    .firstOrNull { it["accessKeyId"].asString == auth.substringAfter("Credential=").substringBefore(',') }
            }?.get("accessKeySecret")?.asString ?: throw SegmentFail("InvalidAccessKeyId.NotFound", "密钥不存在")
            if (CloudHandlers.hex(CloudHandlers.hmac(secret.toByteArray(), CloudHandlers.sha256Hex(body))) != auth.substringAfter("Signature=")) {
                throw SegmentFail("InvalidAccessKeyId.SignatureDoesNotMatch", "签名错误")
            }
            val img = (try { ImageIO.read(ByteArrayInputStream(body)) } catch (e: Exception) { null })
                ?: throw SegmentFail("InvalidFile.Decode", "图片解码失败")
            val person = cutOut(img, crop = ex.requestURI.query.orEmpty().contains("ReturnForm=crop"))
            val name = "segment-${server.nextId()}.png"
            synchronized(server) { server.files[name] = ByteArrayOutputStream().also { ImageIO.write(person, "png", it) }.toByteArray() }
            200 to mapOf("RequestId" to requestId, "Data" to mapOf("ImageURL" to "${server.baseUrl}files/$name"))
        } catch (f: SegmentFail) {
            400 to mapOf("RequestId" to requestId, "Code" to f.code, "Message" to f.message)
        }
        val bytes = server.gson.toJson(reply.second).toByteArray()
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(reply.first, bytes.size.toLong())
        ex.responseBody.write(bytes)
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
            if ((0..2).sumOf { c -> abs((rgb shr (16 - 8 * c) and 0xff) - mean[c]) } >= THRESHOLD) {
                out.setRGB(x, y, rgb or (0xff shl 24))
                left = minOf(left, x); top = minOf(top, y); right = maxOf(right, x); bottom = maxOf(bottom, y)
            }
        }
        if (right < 0) throw SegmentFail("InvalidImage.NoPerson", "图片中没有人像")
        return if (crop) out.getSubimage(left, top, right - left + 1, bottom - top + 1) else out
    }

    companion object {
        /** Summed RGB distance from the border colour under which a pixel is background. */
        const val THRESHOLD = 60
    }
}
