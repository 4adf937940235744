/*
 * Builds a new ScopedPreferences on each call, wrapping the config's reader for the given scope.
 */
package app.prefs

import com.live.darling.data.cache.LocalStoreScope

internal class SettingsStoreFactory(
    private val scope: LocalStoreScope,
    private val settingsKey: StoreConfig
) : Function0<ScopedPreferences> {
    override fun invoke(): ScopedPreferences =
        ScopedPreferences(scope, settingsKey.reader)
}
