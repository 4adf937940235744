/*
 * Builds a registry of optional services at construction, using flags and names read from a lazily
 * loaded ConfigSource. Each field stays null unless its config condition holds. When a condition
 * holds but no implementation is found, construction throws IllegalStateException. The companion
 * also filters referrer data down to a result with a usable icon.
 */
package app.services

import androidx.appcompat.widget.l1_2
import config.ConfigSource
import app.model.info.ChatItemInfo
import app.locator.ServiceLocator
import referrer.AnimRenderer
import referrer.AppGlobals
import referrer.ConfigValue
import referrer.KeyProvider
import installsource.InstallSource as ReferrerData
import referrer.ReferrerListener
import referrer.TrackProvider
import referrer.ViewModelStoreOwnerHolder

class ServiceRegistry {

    private val config = lazy { ConfigSource.get() }

    fun getConfig(): ConfigSource = config.value

    var primaryService: AnimRenderer? = null
    var deviceService: ConfigValue? = null
    var keyService: KeyProvider? = null
    var storageService: AppGlobals? = null
    var dataService: ViewModelStoreOwnerHolder? = null
    var trackService: TrackProvider? = null
    var networkService: ReferrerListener? = null

    /**
     * Fields are resolved in this order, and a throw stops all later ones. keyName is checked with
     * isNotEmpty, so a whitespace-only value such as " " still triggers a lookup. The storage and
     * data names instead skip blank values.
     */
    init {
        if (getConfig().isPrimaryEnabled) {
            primaryService = resolveImpl<AnimRenderer>()
        }
        if (getConfig().isDeviceEnabled) {
            deviceService = resolveImpl<ConfigValue>()
        }
        if (getConfig().keyName.isNotEmpty()) {
            keyService = resolveImpl<KeyProvider>()
        }
        if (!getConfig().storageName.isBlank()) {
            storageService = resolveImpl<AppGlobals>()
        }
        if (!getConfig().dataName.isBlank()) {
            dataService = resolveImpl<ViewModelStoreOwnerHolder>()
        }
        if (getConfig().isTrackEnabled) {
            trackService = resolveImpl<TrackProvider>()
        }
        if (getConfig().isNetworkEnabled) {
            networkService = resolveImpl<ReferrerListener>()
        }
    }

    companion object {

        @JvmStatic
        fun getValidResult(adInfo: ReferrerData?): ChatItemInfo? = adInfo?.result?.takeIf {
            !it.iconUrl.isNullOrBlank() && it.iconUrl != "UNKNOWN"
        }

        // Returns the cached implementation, else instantiates the registered class and caches it
        private inline fun <reified T : Any> locate(): T? =
            try {
                var result = ServiceLocator.get(T::class.java)
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }

        private inline fun <reified T : Any> resolveImpl(): T =
            locate<T>() ?: throw IllegalStateException(l1_2.c(T::class.java, StringBuilder("Need impl "), " interface"))

    }

}
