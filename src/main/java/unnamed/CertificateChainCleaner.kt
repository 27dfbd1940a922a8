package unnamed

import java.security.cert.Certificate

import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Subclasses decide the cleaning; hostname may be null, so handle its absence.
 */
abstract class CertificateChainCleaner {


    /**
     * Returns a cleaned chain for `chain`. Throws
     * [SSLPeerUnverifiedException] if the chain cannot be cleaned.
     */
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun clean(chain:List<Certificate>,hostname: String?):List<Certificate>

}
