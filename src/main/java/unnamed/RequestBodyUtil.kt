/*
 * Turns any object into a JSON body with one shared Gson; null becomes the text "null".
 */
package unnamed

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object RequestBodyUtil {
    private val gson = Gson()

    /** The object as a JSON request body. */
    fun create(any: Any?): RequestBody =
        gson.toJson(any).toRequestBody("application/json; charset=utf-8".toMediaType())
}
