/*
 * Holds a banner's id, name, two image strings and route; the shorter constructor sets id to 0.
 */
package app.blur

import androidx.compose.runtime.Composable

data class BannerUrlItem(
    val id: Long,
    val name: String,
    val bigImage: String,
    val smallImage: String,
    val route: String,
) : KeyProvider {
    constructor(
        name: String,
        bigImage: String,
        smallImage: String,
        route: String,
    ) : this(0L, name, bigImage, smallImage, route)

    /**
     * Items with the same bigImage share a key, even when their id, name or route differ.
     */
    override fun getKey(): String = bigImage
}
