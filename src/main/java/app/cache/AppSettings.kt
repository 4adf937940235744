package app.cache

/**
 * The settings NetworkManager.init runs the transport with. The server's RSA public key is no
 * constant of the app: the run's settings hand it over (system properties darling.publicKey and
 * darling.publicKeyNo, set by the start and by tests from the server they talk to).
 */
open class AppSettings(
    val publicKeyBase64: String = System.getProperty("darling.publicKey", ""),
    val publicKeyNo: String = System.getProperty("darling.publicKeyNo", ""),
)
