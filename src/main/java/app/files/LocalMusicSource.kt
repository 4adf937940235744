/*
 * Queries the device's MediaStore for MP3 audio in pages of 30, newest ID first, and collects the
 * rows as AudioInfo. Each page is fetched with the query form suited to the Android version, read
 * row by row, and appended until the paging object reports no more. A null cursor aborts the whole
 * query as a failed Result, while a row that cannot be read is only logged and dropped. A minimum
 * running time is enforced before the list is returned.
 */
package app.files

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.MediaStore
import app.logging.AppLogger
import com.live.darling.data.file.data.AudioInfo
import com.live.darling.data.file.data.AudioType
import com.live.darling.data.model.SizePage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LocalMusicSource(
    val context: Context,
) {

    suspend fun queryLocalMusic(maxVideoSize: Long): Result<List<AudioInfo>> {
        return withContext(Dispatchers.IO) {
            runCatching {
                // Keeps nulls for rows that failed to read, so page counts match what the cursor
                // returned; they are removed at the end.
                val allMusicList = mutableListOf<AudioInfo?>()
                val time = SystemClock.elapsedRealtime()
                var paging = SizePage(30)
                while (paging.hasMore()) {
                    val mineType = AudioType.MP3
                    val external = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    val projection = listOf(
                        MediaStore.Audio.Media._ID,
                        MediaStore.Audio.Media.DATA,
                        MediaStore.Audio.Media.DISPLAY_NAME,
                        MediaStore.Audio.Media.DURATION,
                        MediaStore.Audio.Media.SIZE,
                        MediaStore.Audio.Media.MIME_TYPE,
                        MediaStore.Audio.Media._ID,
                    ).toTypedArray()
                    // Admits rows within the size cap whose MIME type equals the MP3 type or whose
                    // display name ends with its suffix, so a file with a different MIME label
                    // still matches by extension.
                    val imageSelection =
                        "${MediaStore.Audio.Media.SIZE}<=$maxVideoSize and (${MediaStore.Audio.Media.MIME_TYPE}='${mineType.mineType}' or _display_name like '%${mineType.suffix}')"
                    val imageSortOrder = "${MediaStore.Audio.Media._ID} DESC"
                    val limit = paging.limit
                    // Pages are 1-based: with a limit of 30, page 1 starts at offset 0 and page 3
                    // at offset 60.
                    val offset = (paging.page - 1) * limit
                    val isLargeThanR = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    AppLogger.log("QueryCompat", "queryCursorByOrder $offset $limit $imageSelection, isLargeThanR=$isLargeThanR")
                    // From Android R onward, limit, offset and sort go in a query-args Bundle;
                    // older versions append LIMIT and OFFSET to the sort-order string instead.
                    val cursor = if (isLargeThanR) {
                        val bundle = Bundle().also {
                            it.putInt(ContentResolver.QUERY_ARG_LIMIT, paging.limit)
                            it.putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
                            it.putStringArray(
                                ContentResolver.QUERY_ARG_SORT_COLUMNS,
                                arrayOf(MediaStore.Audio.Media._ID),
                            )
                            it.putInt(
                                ContentResolver.QUERY_ARG_SORT_DIRECTION,
                                ContentResolver.QUERY_SORT_DIRECTION_DESCENDING,
                            )
                            it.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, imageSelection)
                            it.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, null)
                        }
                        context.contentResolver.query(external, projection, bundle, null)
                    } else {
                        val sortOrder = "$imageSortOrder LIMIT $limit OFFSET $offset "
                        context.contentResolver.query(external, projection, imageSelection, null, sortOrder)
                    }
                    // Throwing here ends the loop, and runCatching turns the exception into a
                    // failure Result.
                    if (cursor == null) {
                        throw IllegalStateException("Fail to query music when open cursor!")
                    }
                    val currentList = cursor.use {
                        val currentList = mutableListOf<AudioInfo?>()
                        while (it.moveToNext()) {
                            try {
                                val id = it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                                val uri2 = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
                                // Every row is tagged as MP3 whatever its MIME_TYPE column holds,
                                // matching the selection above.
                                currentList += AudioInfo(
                                    id,
                                    uri2,
                                    it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)),
                                    it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)),
                                    it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)),
                                    it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)),
                                    mineType,
                                )
                            } catch (e: Exception) {
                                AppLogger.logThrowable("LocalMusicSource", e)
                                // The null placeholder keeps this row counted in the page size
                                // passed to increment below.
                                currentList += null
                            }
                        }
                        currentList
                    }
                    AppLogger.log("LocalMusicSource", "queryMusic ${currentList.size}")
                    allMusicList.addAll(currentList)
                    // The row count read, nulls included, is what the paging object uses to decide
                    // whether another page follows.
                    paging = paging.increment(currentList.size)
                }
                // If the whole scan took under 1.5 s, wait one more second: a 400 ms scan returns
                // after about 1.4 s, while a 2 s scan returns at once.
                if (SystemClock.elapsedRealtime() - time < 1500) {
                    delay(1000)
                }
                AppLogger.log("LocalMusicSource", "queryLocalMusic ${allMusicList.size}")
                allMusicList.filterNotNull()
            }
        }
    }
}
