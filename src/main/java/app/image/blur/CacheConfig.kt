/*
 * Cache settings: optional key, memory cache on by default, disk cache mode.
 */
package app.image.blur

import com.dalrarel.basic.ui.compose.image.DiskCache

data class CacheConfig(
    val key: String? = null,
    val memory: Boolean = true,
    val disk: DiskCache = DiskCache.Auto
)
