package app.blur

/**
 * Read each time the style is needed and no value is provided.
 */
object SettingsProvider : () -> SwipeRefreshStyle {
    override fun invoke() = CallTimeSync.instance.swipeRefreshStyle()
}
