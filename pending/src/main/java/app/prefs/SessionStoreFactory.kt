package app.prefs

import com.live.darling.data.cache.LocalStoreScope

internal class SessionStoreFactory(
    private val scope: LocalStoreScope,
    private val sessionKey: MmkvKeys,
    private val factory: MmkvStoreFactory
) : Function0<ScopedEditor> {
    /**
     * Each call builds a new ScopedEditor over the shared editor and the factory's change
     * notifier.
     */
    override fun invoke(): ScopedEditor =
        ScopedEditor(
            baseEditor = sessionKey.sharedEditor,
            scope = scope,
            changeNotifier = factory.changeNotifier
        )
}
