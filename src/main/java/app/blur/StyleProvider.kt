package app.blur

import app.tabs2.TabStyles

/** The app's compose style settings, as TabRows reads them. */
interface AppSettings {
    fun tabStyles(): TabStyles
}

/**
 * Holds the app's style settings. The build sets none, so TabRows.defaults falls back to its own
 * styles.
 */
object StyleProvider {
    lateinit var instance: AppSettings
}
