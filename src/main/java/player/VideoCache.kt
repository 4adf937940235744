package player

import androidx.media3.datasource.cache.SimpleCache

/** The app's one video cache, made by App at start (a SimpleCache locks its folder). */
object VideoCache {
    @JvmStatic
    var cache: SimpleCache? = null
}
