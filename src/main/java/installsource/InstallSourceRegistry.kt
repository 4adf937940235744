package installsource

import app.activation2.LoggerHolder
import app.logging.Logger2
import app.model.info.ChatItemInfo
import referrer.InstallReferrerListener

/**
 * One source of install attribution (the apk's channel block, the store referrer, an attribution
 * SDK): start() sets it up, attach(listener) asks it to tell the listener what it reads, result is
 * what it has read so far (null before anything).
 */
interface InstallSource {
    fun start()

    fun attach(listener: InstallReferrerListener)

    val result: ChatItemInfo?
}

/** The install sources' registry is app.services.ServiceRegistry (install.AppStore holds the app's one). */
object InstallSourceRegistry {
    /** The attribution the source has read, or null when it has none or is not registered. */
    @JvmStatic
    fun readResult(source: InstallSource?): ChatItemInfo? = source?.result
}

/** The activation log the install sources write to. */
object InstallSourceLog {
    val logger: Logger2
        get() = LoggerHolder.getLogger()
}
