/*
 * Downloads each picked audio item into the /Musics directory one after another, builds a database
 * entity for it, then stores the whole batch with a single insert.
 */
package app.files

import com.live.darling.data.file.data.AudioInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.LocalMusicEntity

class AudioListImporter(
    private val AudioFileCopier: AudioFileCopier,
    private val infoList: List<AudioInfo>,
) {

    suspend fun run() {
        // Downloads run in sequence on IO; if any one throws, run() exits before insertAll, so no
        // entity from this batch is saved.
        val list = infoList.map {
            val file = withContext(
                Dispatchers.IO,
                MusicFileDownloader(
                    context = AudioFileCopier.context,
                    sourceUri = it.uri,
                    musicDir = "/Musics",
                    displayName = it.name,
                )
            )
            // The path comes from the downloaded file rather than the source item, while the
            // original content URI is kept as a string.
            LocalMusicEntity(
                id = it.id,
                displayName = it.name,
                uri = it.uri.toString(),
                path = file.path,
                size = it.size.toInt(),
                duration = it.duration.toInt(),
                createTime = System.currentTimeMillis(),
                mineType = it.type.mineType,
            )
        }
        AudioFileCopier.repository.insertAll(list)
    }
}
