/*
 * Backs the user-scoped app_config preferences; reader, bulkEditor and sharedEditor all forward to
 * the one store getStoreProvider builds.
 */
package app.storage

import com.live.darling.data.cache.LocalStoreScope
import preferences.PreferenceProvider

object AppConfigStore : PreferenceProvider {

    val store = getStoreProvider(
        LocalStoreScope.User,
        "app_config",
        false,
    )

    override val reader get() = store.reader
    override val bulkEditor get() = store.bulkEditor
    override val sharedEditor get() = store.sharedEditor
}
