package app.storage

import com.live.darling.data.cache.LocalStoreScope
import kotlin.jvm.internal.k_2
import preferences.PreferenceProvider

object DeviceCommonStore : PreferenceProvider {

    /**
     * App-scoped store named "device_common_store"; reader and both editors delegate to it.
     */
    val store = k_2.r(
        LocalStoreScope.App,
        "device_common_store",
        true
    )

    override val reader get() = store.reader
    override val bulkEditor get() = store.bulkEditor
    override val sharedEditor get() = store.sharedEditor
}
