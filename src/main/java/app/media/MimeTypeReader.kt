/*
 * Looks up a Uri's MIME type on the IO dispatcher by querying the content resolver for the
 * MIME_TYPE column and reading it from the first row. A null cursor becomes an
 * IllegalStateException.
 */
package app.media

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MimeTypeReader {
    suspend fun readMimeType(context: Context, uri: Uri): String = withContext(Dispatchers.IO) {
            val cr = context.contentResolver
            val cursor = cr.query(uri, arrayOf(MediaStore.MediaColumns.MIME_TYPE), null, null, null)
            val mimeType: String
            if (cursor != null) {
                try {
                    // The moveToFirst result is not checked, so an empty cursor makes getString
                    // throw instead of returning a value.
                    cursor.moveToFirst()
                    mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE))
                } finally {
                    // The cursor is closed even when reading the column throws.
                    cursor.close()
                }
            } else {
                throw IllegalStateException("fail to query $uri")
            }
            return@withContext mimeType
    }
}
