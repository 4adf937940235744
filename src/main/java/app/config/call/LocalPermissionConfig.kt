/*
 * Exposes the swipe-card config's location-permission dialog show index.
 */
package app.config.call

import app.config.darling.swipe.SwipeCardConfig
import supplier.ValueSupplier
import kotlin.math.max

object LocalPermissionConfig {

    private val source = ValueSupplier {
        SwipeCardConfig.get()
    }

    /**
     * A null config or field gives 1, and zero or negative values rise to 1, so 0 becomes 1.
     */
    val localPermissionDialogShowIndex by ValueResolver(
        source,
        1,
        { max(it?.location_permission_dialog_show_index ?: 1, 1) }
    )
}
