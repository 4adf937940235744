/*
 * Holds the context and repository that the audio loader and importer reach through this object,
 * and offers a copy step that runs the file creator on the IO dispatcher.
 */
package app.files

import android.content.Context
import app.data.local.MusicDao
import com.live.darling.data.file.data.AudioInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioFileCopier(
    val context: Context,
    val repository: MusicDao,
) {

    suspend fun copyAudioFile(info: AudioInfo): Result<Unit> {
        // Any exception from the lookup or the file creation becomes a failure Result instead of
        // propagating.
        return runCatching {
            repository.findById(info.id)
            withContext(
                Dispatchers.IO,
                MusicFileCreator(
                    context = context,
                    musicDir = "/Musics",
                    displayName = info.name,
                )
            )
        }
    }
}
