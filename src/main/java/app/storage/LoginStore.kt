/*
 * Backs the app-scoped login_store preferences, built with a true flag; reader and both editors
 * forward to that one store.
 */
package app.storage

import com.live.darling.data.cache.LocalStoreScope
import preferences.PreferenceProvider

object LoginStore : PreferenceProvider {

    val store = getStoreProvider(
        LocalStoreScope.App,
        "login_store",
        true
    )

    override val reader get() = store.reader
    override val bulkEditor get() = store.bulkEditor
    override val sharedEditor get() = store.sharedEditor
}
