/*
 * Two hostname checks for TLS connections: one against a fixed set of names, and one against a
 * single host that is read from ApiData on every call.
 */
package unnamed

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

/** Accepts the pinned host names only. */
class HostPinner(private val hosts: Set<String>) : HostnameVerifier {
    override fun verify(hostname: String, session: SSLSession): Boolean = hostname in hosts
}

/** Accepts only the host of the server address it was made for. */
class TrustHostVerifier(private val apiData: ApiData) : HostnameVerifier {
    override fun verify(hostname: String, session: SSLSession): Boolean = hostname == apiData.host
}
