/*
 * Reads the install referrer from the Play install referrer service, saves it with its click and
 * install times in ReferrerConfig.store, and passes it on through onReferrer and the referrer
 * listener. When the object is built, a referrer already saved under "k_referrer" is passed on
 * again without connecting. initialize() builds the client once and starts a connection with this
 * object as the listener. onInstallReferrerSetupFinished reads details only on OK, then ends the
 * connection, saves the values, reports an event and notifies referrerListener. The logger and
 * application context are found lazily through ServiceLocator.
 */
package app.referrer

import android.content.Context
import app.advertising.ReferrerConfig
import app.attribution.AbstractAttribution
import app.attribution.UtmAttribution
import app.install.ReferrerCallback
import app.locator.ServiceLocator
import app.misc.CryptoReportUtils
import app.model.info.ChatItemInfo
import app.symbols.ApplicationContextHolder
import app.logging.Logger2
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.internal.measurement.p8_2

class ReferrerTracker : AbstractAttribution(), InstallReferrerStateListener, ReferrerCallback {

    /**
     * Resolved on first access to logger; if no implementation is registered, LoggerLookup throws
     * IllegalStateException at that point.
     */
    private val loggerLazy = lazy(LoggerLookup)
    val logger: Logger2 get() = loggerLazy.value

    private val contextLazy = lazy(ContextLookup)
    private val applicationContext get() = contextLazy.value
    /**
     * Built on the first initialize() call and kept; onInstallReferrerSetupFinished reads it again
     * to fetch the details and to close the connection.
     */
    private var referrerClient: InstallReferrerClient? = null

    init {
        // Forwards a referrer saved in the store
        val dataStore = ReferrerConfig.store
        val referrer = dataStore.getString("k_referrer", "")

        // Null or blank values are skipped, so nothing is passed on until a referrer has been
        // saved at least once.
        if (!referrer.isNullOrBlank()) {
            onReferrer(referrer)

            dataStore.editor().putInt(4, "k_response_code")
            dataStore.getString("k_referrer", "")
            dataStore.getLong("k_click_time", 0L)
            dataStore.getLong("k_install_time", 0L)
        }
    }

    override fun createAttribution(referred: String): ChatItemInfo {
        return UtmAttribution(60002, referred)
    }

    /**
     * Connecting happens inside the block given to p8_2.runOnIo; the result arrives later through
     * onInstallReferrerSetupFinished on this same object.
     */
    override fun initialize() {
        p8_2.runOnIo {
            // The null check makes repeated calls reuse one client rather than build a new one
            // each time.
            if (referrerClient == null) {
                referrerClient = InstallReferrerClient.newBuilder(applicationContext).build()
            }
    
            val client = referrerClient
    
            try {
                // Exceptions are only printed, with no retry, so a failed start leaves no referrer
                // for this call.
                client?.startConnection(this@ReferrerTracker)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
        logger.i("GpInstallReferrerImpl", "onInstallReferrerServiceDisconnected")
    }

    override fun onInstallReferrerSetupFinished(i: Int) {
        p8_2.runOnIo {
            logger.w("GpInstallReferrerImpl", "onInstallReferrerSetupFinished responseCode: $i")
            // Stays null unless the code is OK and the read succeeds, so for every other response
            // code the let block below is skipped.
            var installReferrer: ReferrerDetails? = null

            when (i) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    try {
                        logger.i("GpInstallReferrerImpl", "InstallReferrer connected")
                        installReferrer = referrerClient?.installReferrer
                    } catch (th: Throwable) {
                        th.printStackTrace()
                    }
                    // The connection is ended after the read attempt, whether or not that attempt
                    // threw.
                    try {
                        referrerClient?.endConnection()
                    } catch (exc: Exception) {
                        exc.printStackTrace()
                    }
                }

                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                    logger.w("GpInstallReferrerImpl", "SERVICE_UNAVAILABLE")
                }

                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    logger.w("GpInstallReferrerImpl", "FEATURE_NOT_SUPPORTED")
                }
            }

            installReferrer?.let {
                val responseInt = i
                try {
                    val details = it
                    if (details?.installReferrer != null) {
                        logger.i("GpInstallReferrerImpl", "InstallReferrer: ${details.installReferrer}, referer click time: ${details.referrerClickTimestampSeconds}, referer install time: ${details.installBeginTimestampSeconds}")
                    }

                    // The API gives seconds, so both times are stored in milliseconds, for example
                    // 1_700_000_000 s becomes 1_700_000_000_000 ms; a missing value is stored as
                    // 0L.
                    val refClkTime = details?.referrerClickTimestampSeconds?.let { it * 1000 } ?: 0L
                    val refInsTime = details?.installBeginTimestampSeconds?.let { it * 1000 } ?: 0L
                    val refVersion = details?.installReferrer

                    val dataStore = ReferrerConfig.store
                    // Saving these keys lets the init block pass the referrer on the next time a
                    // tracker is created.
                    dataStore.put(responseInt, "k_response_code")
                    dataStore.put(details?.installReferrer, "k_referrer")
                    dataStore.put(refClkTime, "k_click_time")
                    dataStore.put(refInsTime, "k_install_time")
                    onReferrer(details?.installReferrer)
                    CryptoReportUtils.reportEvent("install_referrer", "referrer", details?.installReferrer)
                } catch (th2: Exception) {
                    th2.printStackTrace()
                }

                // Runs only when details were obtained, even if saving them failed.
                referrerListener?.onAttribution(attribution)
            }
        }
    }

    override fun fail() {
        throw NullPointerException()
    }
    
    /**
     * Exceptions from getImplement are printed and treated as no implementation, which then leads
     * to IllegalStateException.
     */
    object ContextLookup : () -> Context? {
        override fun invoke(): Context? {
            var instance: ApplicationContextHolder? = null

            try {
                instance = getImplement(ApplicationContextHolder::class.java)
            } catch (th: Throwable) {
                th.printStackTrace()
            }

            if (instance == null) {
                throw IllegalStateException("Need impl ${ApplicationContextHolder::class.java.name} interface")
            }
            return instance.applicationContext
        }
    }
    
    object LoggerLookup : () -> Logger2 {
        override fun invoke(): Logger2 {
            var instance: Logger2? = null

            try {
                instance = getImplement(Logger2::class.java)
            } catch (th: Throwable) {
                th.printStackTrace()
            }
            return instance ?: throw IllegalStateException("Need impl ${Logger2::class.java.name} interface")
        }
    }
}

// Resolves an implementation from the service locator, caching a newly created instance
private fun <T : Any> getImplement(clazz: Class<T>): T? {
    return ServiceLocator.get(clazz)
}
