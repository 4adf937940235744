package app.upload

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/** Puts a zipped log file to the upload address the server handed out (UploadData.url_put). */
object FileUpload {
    private val client by lazy { OkHttpClient() }

    /**
     * True when the server took the file. The address carries the whole destination, so
     * appCode, appName and serverHost only name the upload in the log.
     */
    fun uploadFile(file: File, appCode: String?, appName: String?, serverHost: String?, uploadUrl: String): Boolean {
        return try {
            val request = Request.Builder()
                .url(uploadUrl)
                .put(file.asRequestBody("application/zip".toMediaType()))
                .build()
            client.newCall(request).execute().use { it.isSuccessful }
        } catch (e: Exception) {
            android.util.Log.w("FileUpload", "upload $appCode/$appName to $serverHost failed", e)
            false
        }
    }
}
