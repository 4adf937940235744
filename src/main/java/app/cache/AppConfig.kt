package app.cache

/**
 * App-global values the pay and report code reads (advertising id, account id and token, session
 * and extra values) and the network helpers it creates once.
 */
object AppConfig {
    @JvmField var gaid: String? = null
    @JvmField var id: String? = null
    @JvmField var token: String? = null
    @JvmField var networkHelper: Any? = null
    @JvmField var networkUtil: Any? = null
    @JvmStatic var sessionId: String? = null
    @JvmStatic var extraValue: String? = null
}
