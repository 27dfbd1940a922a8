/*
 * Sets up TLS on an OkHttpClient.Builder according to apiData.certType. For TOW_WAY it loads a
 * client key store and a trust store from bundled assets and builds key and trust managers from
 * them. It then installs the resulting socket factory and passes hostname checks to HostPinner,
 * using the set that SystemProps.pinsFor returns for apiData.host. For TRUST_HOST it relies on the
 * platform's default trust managers and hands hostname checks to TrustHostVerifier. Any other
 * certType leaves the builder unchanged.
 */
package unnamed

import android.content.Context
import com.evrato.camera.App
import com.evrato.camera.core.const_.CertType
import java.io.IOException
import okhttp3.OkHttpClient
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

internal object SslConfigurator {
    // Accepts every certificate chain without checking it.
    final val trustAllManager: X509TrustManager = object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<X509Certificate?>?, authType: String?): Unit {
        }

        override fun checkServerTrusted(chain: Array<X509Certificate?>?, authType: String?): Unit {
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray<X509Certificate>()
    }

    @JvmStatic
    fun applySslConfig(builder: OkHttpClient.Builder, apiData: ApiData) {
        if(apiData.certType === CertType.TOW_WAY) {
            val appContext: Context = App.getContext()
            var clientStream: StreamLoader? = null
            var serverStream: StreamLoader? = null
            try {
                // The client key store supplies this side's certificate and private key. The same
                // password both opens it and later unlocks its keys in keyManagerFactory.init.
                var clientKeyStore: KeyStore = KeyStore.getInstance("bks")
                clientStream = StreamLoader(appContext.assets.open("c.key"))
                var password: CharArray = StringCrypt.decrypt("password", "FDUEdCSV").toCharArray()
                clientKeyStore.load(clientStream, password)
                var keyManagerFactory: KeyManagerFactory = KeyManagerFactory.getInstance("X509")
                keyManagerFactory.init(clientKeyStore, password)
                var keyManagerArray: Array<KeyManager?>? = keyManagerFactory.getKeyManagers()
                // The trust store holds the certificates to accept from the server. The factory
                // with the default algorithm turns it into trust managers.
                var trustKeyStore: KeyStore = KeyStore.getInstance("bks")
                serverStream = StreamLoader(appContext.assets.open("s.key"))
                // The password is derived again in the same way before the trust store is loaded,
                // so both stores must share one password.
                password = StringCrypt.decrypt("password", "FDUEdCSV").toCharArray()
                trustKeyStore.load(serverStream, password)
                var trustManagerFactory: TrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                trustManagerFactory.init(trustKeyStore)
                var trustManagerArray: Array<TrustManager> = trustManagerFactory.getTrustManagers()
                // Only the first trust manager is cast and handed to OkHttp. If it is not an
                // X509TrustManager, the ClassCastException is not among the catches below, so it
                // leaves the method after the finally block runs.
                var trustManager: X509TrustManager = trustManagerArray[0] as X509TrustManager
                var ssl: SSLContext = SSLContext.getInstance("TLS")
                // The context gets the full key and trust manager arrays, while OkHttp gets the
                // single cast trust manager from the same factory.
                ssl.init(keyManagerArray, trustManagerArray, SecureRandom())
                builder.sslSocketFactory(ssl.getSocketFactory(), trustManager)
            } catch(e: KeyStoreException) {
                e.printStackTrace()
            } catch(e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch(e: IOException) {
                e.printStackTrace()
            } catch(e: CertificateException) {
                e.printStackTrace()
            } catch(e: UnrecoverableKeyException) {
                e.printStackTrace()
            } catch(e: KeyManagementException) {
                e.printStackTrace()
            } finally {
                Closer.close(clientStream)
                Closer.close(serverStream)
            }
            // The hostname verifier is installed even when the key store setup above failed.
            var hosts: Set<String> = SystemProps.pinsFor(apiData.host)
            builder.hostnameVerifier(HostPinner(hosts))
        } else if(apiData.certType === CertType.TRUST_HOST) {
            var defaultTrustManagerFactory: TrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory fall back to the platform's default trust anchors.
            defaultTrustManagerFactory.init(null as KeyStore?)
            // first throws NoSuchElementException if none of the returned managers is an
            // X509TrustManager.
            var defaultTrustManager: X509TrustManager = defaultTrustManagerFactory.getTrustManagers().first { it is X509TrustManager } as X509TrustManager
            var sslContext: SSLContext = SSLContext.getInstance("SSL")
            // No key managers are passed, so no client certificate is offered in this mode.
            sslContext.init(null, arrayOf<TrustManager>(defaultTrustManager), SecureRandom())
            builder.sslSocketFactory(sslContext.getSocketFactory(), defaultTrustManager)
            builder.hostnameVerifier(TrustHostVerifier(apiData))
        }
    }
}
