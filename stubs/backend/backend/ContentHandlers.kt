/*
 * Part of the backend replacement (see BackendServer): what comes from data.json (template
 * categories, hot list, configs, cloud secrets), the app update info (settable by a test), device
 * activation and the debug robot reset.
 */
package backend

import com.google.gson.JsonElement
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class ContentHandlers(private val server: BackendServer) {
    val activations = ArrayList<JsonElement>()
    private var update: Any = server.data["update"]

    val routes = mapOf<String, (Call) -> Any?>(
        "camera_template/category_template_tags_list" to { _ -> server.data["categories"] },
        "camera_template/hot" to { _ -> server.data["hot"] },
        "config/getExact" to { c ->
            val key = c.str("key")
            val value = server.data["configs"].asJsonObject[key] ?: throw Fail(404, "配置不存在")
            mapOf("key" to key, "val" to value.toString())
        },
        "config/encrypted" to { c ->
            val secret = server.data["secrets"].asJsonObject[c.str("deviceId")] ?: throw Fail(404, "配置不存在")
            encrypt(secret.toString())
        },
        "app/info" to { _ -> update },
        "app/start" to { c -> activations.add(c.json()); null },
        "robot/clear" to { c -> server.users.current(c); null },
    )

    fun setUpdate(versionCode: Int, forceUpdate: Boolean, content: String) {
        update = mapOf(
            "versionCode" to versionCode, "forceUpdate" to forceUpdate, "updateContent" to content,
            "downloadUrl" to "${server.baseUrl}app/camera-$versionCode.apk",
        )
    }

    /** base64(AES/CBC/PKCS5Padding(text)) with the key and IV that the app's NetRepo.decryptSecret uses. */
    private fun encrypt(text: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(AES_KEY.toByteArray(), "AES"), IvParameterSpec(AES_IV.toByteArray()))
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)))
    }

    companion object {
        const val AES_KEY = "YOUR_AES_KEY_16B"
        const val AES_IV = "YOUR_AES_IV_HERE"
    }
}
