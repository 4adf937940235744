/*
 * Writes the AND of the host's isDragging, isFlinging and isLoaded flags into isPlaying, logging
 * all three each time the snapshot flow block reads them.
 */
package app.blur

import android.util.Log
import androidx.compose.runtime.snapshotFlow

class VisibilityCollector(private val host: CarouselState) {
    suspend fun run() {
        val files = snapshotFlow {
            val title = host.isDragging.value
            val token = host.isFlinging.value
            val user = host.isLoaded.value
            Log.d("BannerPager", "visible $title $token $user")
            host.isDragging.value && host.isFlinging.value && host.isLoaded.value
        }
        files.collect {
            host.isPlaying.value = it
        }
    }
}
