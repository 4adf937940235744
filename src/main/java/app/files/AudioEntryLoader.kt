/*
 * Reads every stored music row through the copier's repository and turns each one into an
 * AudioInfo, so callers get the saved library in the same shape that the media query produces.
 */
package app.files

import android.net.Uri
import com.live.darling.data.file.data.AudioInfo
import com.live.darling.data.file.data.AudioType

class AudioEntryLoader(
    private val AudioFileCopier: AudioFileCopier,
) {

    suspend fun load(): List<AudioInfo> {
        return AudioFileCopier.repository.getAllMusic().map {
            // The type is matched by MIME string, and any value with no matching AudioType falls
            // back to MP3.
            AudioInfo(
                id = it.id,
                name = it.displayName,
                uri = Uri.parse(it.uri),
                path = it.path,
                size = it.size.toLong(),
                duration = it.duration.toLong(),
                type = AudioType.values().find { type ->
                    type.mineType == it.mineType
                } ?: AudioType.MP3,
            )
        }
    }
}
