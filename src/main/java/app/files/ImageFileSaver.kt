/*
 * Makes picture files for camera capture and sharing, and copies images into the device gallery.
 * The temp files live in the context's cache directory and are exposed through FileProvider, whose
 * authority comes from the "file_provider" meta-data entry of the package's application info.
 * saveToGallery writes through MediaStore. Each public method runs on Dispatchers.IO and reports
 * failure as null or a failed Result rather than throwing.
 */
package app.files

import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.compose.material3.o0_2
import androidx.core.content.FileProvider
import app.media.ImageTypeDetector
import com.live.darling.data.file.data.ImageType
import java.io.File
import java.io.FileInputStream
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageFileSaver(
    private val context: Context,
    private val source: ImageDataSource
) {
    suspend fun createTempImageFile(): File = withContext(Dispatchers.IO) {
        // The prefix is the current millis plus a random int, so it may be negative. A null suffix
        // makes File.createTempFile use ".tmp".
        File.createTempFile("${System.currentTimeMillis() + Random.nextInt()}", null, context.cacheDir)
    }

    /** A new temp picture file's shared uri, for the camera to write its photo to; null when it cannot be made. */
    suspend fun load(): Uri? = withContext(Dispatchers.IO) {
        // Any exception, including a missing package entry, becomes a null result.
        runCatching {
            val app = o0_2.i
            val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            FileProvider.getUriForFile(context, info.metaData?.get("file_provider")?.toString() ?: "", createTempImageFile())
        }.getOrNull()
    }

    suspend fun getShareUri(uri: Uri): Result<Uri> = withContext(Dispatchers.IO) {
        runCatching {
            val imageType = ImageTypeDetector.detectImageType(source.context, uri, ImageType.StaticGroup)

            // The suffix comes from the image type detected at uri, so the temp file's extension
            // matches that format.
            val splitName = "crop_${System.currentTimeMillis()}${Random.nextInt()}"
            val tempImageFile = File.createTempFile(splitName, imageType.suffix(), context.cacheDir)
            val fp = try {
                val app = o0_2.i
                val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                info.metaData?.get("file_provider")?.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                // Only a missing package falls back here. Any other failure reaches runCatching
                // and becomes a failed Result.
                null
            } ?: ""

            FileProvider.getUriForFile(context, fp, tempImageFile)
        }
    }

    /**
     * A false value means the insert, the stream or the copy failed and was handled inside
     * copyToGallery. Exceptions thrown outside that try become a failed Result.
     */
    suspend fun saveToGallery(displayName: String, source: File): Result<Boolean> = withContext(Dispatchers.IO) {
        runCatching {
            copyToGallery(displayName, source)
        }
    }

    private fun copyToGallery(
        displayName: String,
        source: File,
    ): Boolean {
        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Q and later the row is marked pending, which keeps it hidden from other apps
            // until the copy finishes and the flag is cleared below.
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        val resolver = context.contentResolver
        // A null insert result ends the save with false before any stream is opened.
        val imageUri = resolver.insert(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }, contentValues
        ) ?: return false
        return resolver.openOutputStream(imageUri)?.use { outputStream ->
            try {
                FileInputStream(source).use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
                // Closing here, before IS_PENDING is cleared, ensures the bytes are written by the
                // time the row becomes visible. The use block closes the stream again afterwards.
                outputStream.close()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentValues.clear()
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                    resolver.update(imageUri, contentValues, null, null)
                }
                true
            } catch (e: Exception) {
                // A failed copy removes the half-written row, so no empty entry is left in the
                // gallery.
                resolver.delete(imageUri, null, null)
                false
            }
        } ?: false
    }

}
