package app.config.call

import app.config.darling.swipe.SwipeCardConfig
import configsource.ConfigSource
import kotlin.math.max

object LocalPermissionConfig {

    private val source = ConfigSource {
        SwipeCardConfig.get()
    }

    /**
     * Clamped to at least 1, so a configured 0 or -3 yields 1.
     */
    val localPermissionDialogShowIndex by ValueResolver(
        source = source,
        default = 1,
        defaultRequirement = { max(location_permission_dialog_show_index, 1) }
    )
}
