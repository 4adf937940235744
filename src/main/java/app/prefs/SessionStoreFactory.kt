/*
 * Builds a new ScopedEditor on each call from the scope, the config's shared editor and the
 * provider's change notifier.
 */
package app.prefs

import com.live.darling.data.cache.LocalStoreScope

internal class SessionStoreFactory(
    private val scope: LocalStoreScope,
    private val sessionKey: StoreConfig,
    private val factory: StoreProvider
) : Function0<ScopedEditor> {
    override fun invoke(): ScopedEditor =
        ScopedEditor(scope, sessionKey.sharedEditor, factory.changeNotifier)
}
