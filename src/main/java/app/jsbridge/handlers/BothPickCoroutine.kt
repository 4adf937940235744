/*
 * Adapts the owner callback's pickBothMedia into a Flow of path and thumbnail pairs. Each callback
 * delivery is sent into a callbackFlow that stays open until its collector stops.
 */
package app.jsbridge.handlers

import com.live.darling.data.file.data.BothPickConfig
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class BothPickCoroutine(private val owner: UploadAlbumMediaHandler, private val pickType: String, private val config: BothPickConfig) {
    suspend fun invoke(scope: ProducerScope<Pair<String, String>>) {
        owner.callback.pickBothMedia(pickType, config) { path, thumbPath ->
            scope.trySend(path to thumbPath)
        }
        // Suspends until the collector cancels. Without it, callbackFlow would throw when the
        // block returned.
        scope.awaitClose()
    }

    fun flow(): Flow<Pair<String, String>> = callbackFlow { invoke(this) }
}
