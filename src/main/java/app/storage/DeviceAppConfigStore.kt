/*
 * Backs the app-scoped device_app_config preferences, built with a false flag; reader and both
 * editors forward to that one store.
 */
package app.storage

import com.live.darling.data.cache.LocalStoreScope
import preferences.PreferenceProvider

object DeviceAppConfigStore : PreferenceProvider {
    val store = getStoreProvider(
        LocalStoreScope.App,
        "device_app_config",
        false
    )
    override val reader get() = store.reader
    override val bulkEditor get() = store.bulkEditor
    override val sharedEditor get() = store.sharedEditor
}
