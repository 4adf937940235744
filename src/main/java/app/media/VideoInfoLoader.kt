/*
 * Builds a VideoInfo for a content URI mainly from its MediaStore row, falling back to
 * ContentResolver.getType, MediaPlayer and MediaMetadataRetriever for the MIME type and duration.
 * The player and retriever are lazy, so they are only created when a fallback candidate actually
 * reads them, and the finally block releases just those that were created. The query runs first;
 * all reads happen inside runCatching, then the cursor is closed and getOrThrow rethrows any
 * captured failure.
 */
package app.media

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.provider.MediaStore
import app.result.SafeDefaultLambda
import app.result.firstSuccessful
import app.result.invokeOrDefault
import com.live.darling.data.file.data.VideoInfo
import com.live.darling.data.file.data.VideoType

class VideoInfoLoader(
    private val context: Context,
    private val uri: Uri,
) {
    fun load(): VideoInfo {
        val cursor = context.contentResolver.query(
            uri,
            arrayOf(
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DURATION,
                MediaStore.MediaColumns.MIME_TYPE
            ),
            null,
            null,
            null
        )
        // A null cursor throws IllegalStateException before anything needs closing.
        check(cursor != null) { "fail to query $uri" }
        val result = runCatching {
            cursor.moveToFirst()

            // No synchronization is used; these lazies are only read on the thread running load.
            // Their values are cast to nullable types and null-checked before use.
            val mediaPlayer = lazy(LazyThreadSafetyMode.NONE, SafeDefaultLambda {
                MediaPlayer().apply {
                    setDataSource(context, uri)
                    prepare()
                }
            })
            val mediaMetadataRetriever = lazy(LazyThreadSafetyMode.NONE, SafeDefaultLambda {
                MediaMetadataRetriever().apply {
                    setDataSource(context, uri)
                }
            })
            try {
            val displayName = invokeOrDefault("") {
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
            }
            // Candidates are given in order: the MediaStore column, then the resolver's type, then
            // the retriever. The later two throw when they get null, so a missing value counts as
            // a failure rather than a result.
            val mimeType = firstSuccessful(
                {
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE))
                },
                {
                    context.contentResolver.getType(uri)
                        ?: throw NullPointerException("MINE type is null from ContentResolver")
                },
                {
                    (mediaMetadataRetriever.value as MediaMetadataRetriever?)?.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                        ?: throw NullPointerException("MINE type is null from MediaMetadataRetriever")
                }
            )
            // For "video/mp4" formatType is "video"; a display name with no dot, such as "clip",
            // also uses "video" as its suffix.
            val formatType = mimeType.split("/").firstOrNull() ?: ""
            // Text after the last dot of the name, e.g. "clip.mp4" gives "mp4".
            val subType = displayName.split(".").takeIf { it.size > 1 }?.lastOrNull() ?: formatType
            val duration = firstSuccessful(
                {
                    // A stored duration of zero or less is treated as missing, which moves on to
                    // the MediaPlayer candidate.
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION))
                        .takeIf { it > 0 }
                        ?: throw NullPointerException("duration is null or zero from DB")
                },
                {
                    (mediaPlayer.value as MediaPlayer?)?.duration?.toLong()?.takeIf { it > 0L }
                        ?: throw NullPointerException("duration is null from MediaPlayer")
                },
                {
                    (mediaMetadataRetriever.value as MediaMetadataRetriever?)?.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        ?.toLongOrNull()
                        ?.takeIf { it > 0 }
                        ?: throw NullPointerException("duration is null from MediaMetadataRetriever")
                },
                { 0L }
            )
            // The size falls back to 0L when the SIZE column cannot be read.
            val fileSize = invokeOrDefault(0L) {
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE))
            }

            // The MIME type is passed through the mineType parameter, while format and suffix hold
            // the values derived above.
            VideoInfo(
                uri = uri,
                name = displayName,
                duration = duration,
                size = fileSize,
                type = VideoType(
                    mineType = mimeType,
                    format = formatType,
                    suffix = subType
                ),
            )
            } finally {
            // Release only what was actually created by the lazy initializers.
            if (mediaMetadataRetriever.isInitialized()) {
                (mediaMetadataRetriever.value as MediaMetadataRetriever?)?.release()
            }
            if (mediaPlayer.isInitialized()) {
                (mediaPlayer.value as MediaPlayer?)?.release()
            }
            }
        }
        // Because runCatching captures any exception, the cursor is closed on both success and
        // failure before the result is unwrapped.
        cursor.close()
        return result.getOrThrow()
    }

}
