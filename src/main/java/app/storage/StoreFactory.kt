package app.storage

import app.prefs.StoreConfig
import app.prefs.StoreProvider
import com.live.darling.data.cache.LocalStoreScope

/** The store named [name] (MMKV file "file_<name>", unencrypted), seen through [scope]. */
fun getStoreProvider(scope: LocalStoreScope, name: String, multiProcess: Boolean = false): StoreProvider =
    StoreProvider(scope, StoreConfig(name, null, multiProcess))
