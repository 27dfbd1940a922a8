/*
 * url is recomputed on every read, so a new serverAddress in the settings takes effect at the next
 * read; host is derived from url the same way.
 */
package unnamed

import com.evrato.camera.App
import com.evrato.camera.core.const_.CertType
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** One server address and how its TLS is set up. */
class ApiData(private val address: String, val certType: CertType) {

    /**
     * The base URL. When the settings hold a server address, its scheme, host and port take the
     * place of this address's own, and the path stays.
     */
    val url: String
        get() {
            // A null or unparsable serverAddress returns address untouched.
            val server = App.appSettings.serverAddress?.toHttpUrlOrNull() ?: return address
            // An address that is not a valid http or https URL makes toHttpUrl throw here.
            return address.toHttpUrl().newBuilder()
                .scheme(server.scheme)
                .host(server.host)
                .port(server.port)
                .build()
                .toString()
        }

    val host: String
        get() = url.toHttpUrl().host
}
