/*
 * Builds a new ScopedEditor on each call, pairing the scope with the config's bulk editor and the
 * provider's change notifier.
 */
package app.prefs

import com.live.darling.data.cache.LocalStoreScope

internal class CacheStoreFactory(
    private val scope: LocalStoreScope,
    private val cacheKey: StoreConfig,
    private val factory: StoreProvider
) : Function0<ScopedEditor> {
    override fun invoke(): ScopedEditor =
        ScopedEditor(scope, cacheKey.bulkEditor, factory.changeNotifier)
}
