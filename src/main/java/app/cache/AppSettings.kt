package app.cache

import app.config.LogFilterConfig
import app.net.DnsProvider
import app.net.Interceptor2
import app.net.UserContext

/**
 * The settings NetworkManager.init runs the transport with. The server's RSA public key is no
 * constant of the app: the run's settings hand it over (system properties darling.publicKey and
 * darling.publicKeyNo, set by the start and by tests from the server they talk to).
 */
open class AppSettings(
    val publicKeyBase64: String = System.getProperty("darling.publicKey", ""),
    val publicKeyNo: String = System.getProperty("darling.publicKeyNo", ""),
) {
    @JvmField var isDebug: Boolean = false
    @JvmField var logEnabled: Boolean = false
    @JvmField var logFilterConfig: LogFilterConfig = LogFilterConfig()
    @JvmField var tokenProvider: TokenProvider? = null
    /** the signed-in user; its getDeviceId() is the token the requests carry */
    @JvmField var deviceInfo: UserContext? = null
    /** default timeout (ms) of a request; ReqControl.timeout */
    @JvmField var timeoutMillis: Long = 30_000L
    @JvmField var dns: DnsProvider? = null
    @JvmField var dnsDefault: DnsProvider? = null
    /** handed to the publisher's init as its debug flag */
    @JvmField var environment: Boolean = false
    /** handed to the publisher's init as its timeout (ms) */
    @JvmField var extras: Long = 30_000L
    @JvmField var interceptors: List<Interceptor2>? = null
    /** where and how often the IP list of the domains (tags) is fetched */
    @JvmField var ipListConfig: CacheConfig? = null

    fun interface TokenProvider {
        fun getToken(): String?
    }
}
