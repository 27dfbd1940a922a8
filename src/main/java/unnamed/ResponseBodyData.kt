/*
 * OkHttp ResponseBody that serves a given source and a fixed length. The content type string is
 * parsed on each call and yields null when it is absent or cannot be parsed.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okio.BufferedSource

internal class ResponseBodyData(val contentTypeValue: String?, val contentLength: Long, val source: BufferedSource) : ResponseBody() {
    override fun contentLength(): Long = this.contentLength
    override fun contentType(): MediaType? = this.contentTypeValue?.toMediaTypeOrNull()
    override fun source(): BufferedSource = this.source
}
