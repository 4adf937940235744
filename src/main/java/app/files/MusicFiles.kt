package app.files

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import java.io.File

/** The file [displayName] in the app's [musicDir] folder, made empty (its folder made first). */
class MusicFileCreator(
    private val context: Context,
    private val musicDir: String,
    private val displayName: String,
) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File {
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, musicDir)
        dir.mkdirs()
        return File(dir, displayName).apply {
            delete()
            createNewFile()
        }
    }
}

/** Copies [sourceUri] into the file [displayName] of the app's [musicDir] folder and returns it. */
class MusicFileDownloader(
    private val context: Context,
    private val sourceUri: Uri,
    private val musicDir: String,
    private val displayName: String,
) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File {
        val file = MusicFileCreator(context, musicDir, displayName).invoke(scope)
        context.contentResolver.openInputStream(sourceUri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }
}
