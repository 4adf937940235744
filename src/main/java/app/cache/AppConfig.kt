package app.cache

/**
 * App-global values the pay and report code reads (advertising id, account id and token, session
 * and extra values) and the network helpers it creates once; the host's Resources and the skin
 * package's Resources that SkinManager loads (skinPackageMissing when the skin file names no package).
 */
object AppConfig {
    /** the transport's settings, set by NetworkManager.init */
    @JvmField var settings: AppSettings? = null
    @JvmField var gaid: String? = null
    @JvmField var id: String? = null
    @JvmField var token: String? = null
    @JvmField var appKey: String? = null
    @JvmField var networkHelper: Any? = null
    @JvmField var networkUtil: Any? = null
    @JvmStatic var sessionId: String? = null
    @JvmStatic var extraValue: String? = null
    @JvmField var hostResources: android.content.res.Resources? = null
    @JvmField var skinResources: android.content.res.Resources? = null
    @JvmField var skinPackageMissing: Boolean = false
}
