package unnamed

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okio.BufferedSource

internal class ResponseBodyData(contentTypeValue: String?, contentLength: Long, source: BufferedSource) : ResponseBody() {
    final val contentTypeValue: String? = contentTypeValue

    final val contentLength: Long = contentLength

    final val source: BufferedSource = source

    override fun contentLength(): Long = this.contentLength
    override fun contentType(): MediaType? = this.contentTypeValue?.toMediaTypeOrNull()
    override fun source(): BufferedSource = this.source
}
