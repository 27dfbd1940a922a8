package unnamed

import okhttp3.ResponseBody
import okio.BufferedSource

internal class ResponseBodyData(contentTypeValue: String?, contentLength: Long, source: BufferedSource) : ResponseBody() {
    final val contentTypeValue: String? = contentTypeValue

    final val contentLength: Long = contentLength

    final val source: BufferedSource = source

    override fun contentLength(): Long = this.contentLength
    override fun contentType(): MediaType? = this.contentTypeValue?.let { it -> MediaType.parse(it) }
    override fun source(): BufferedSource = this.source
}
