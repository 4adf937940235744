/*
 * Implements the saveImage bridge method. It reads a "url" from the JavaScript request body,
 * downloads that resource with OkHttp into the app cache directory, inserts a MediaStore image row
 * for it, and hands the cached file to CopyAndScanFile. It then deletes the cached file. execute
 * suspends on a single continuation that is resumed from whichever path ends the request: status
 * 200 with the cached file name on success, or 20001/20002 with a message on failure. The OkHttp
 * client is built once per command instance and reused for every request.
 */
package app.bridge.image

import android.content.ContentValues
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import app.device.info.NetworkInfoManager
import app.jsbridge2.JsBridgeMethod
import app.log.delegate.DelegatingLogger
import app.http2.TrustAllCertificates
import com.live.darling.libs.js_bridge.model.JsResponseBody
import com.live.darling.libs.nettier.utils.CustomHostnameVerifier
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * context supplies the content resolver for the gallery insert and the cacheDir that holds each
 * downloaded file.
 */
internal class SaveImageCommand(
        private val context: Context,

) : JsBridgeMethod {
    /**
     * Built once when the command is constructed, reading the network config at that moment, so
     * later changes to debugEnabled do not affect this client.
     */
    private val okHttpClient = run {
        val builder = OkHttpClient.Builder()

        if (NetworkInfoManager.requireNetworkConfig().debugEnabled == false) {
            try {
                val trustAllCertificates = TrustAllCertificates()
                var sslContext: SSLContext? = null
                var sslSocketFactory: SSLSocketFactory? = null

                try {
                    sslContext = SSLContext.getInstance("TLS")
                    sslContext!!.init(null, arrayOf<TrustManager>(trustAllCertificates), SecureRandom())
                    sslSocketFactory = sslContext.socketFactory
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                } catch (e: KeyManagementException) {
                    e.printStackTrace()
                }

                if (sslSocketFactory != null) {
                    builder.sslSocketFactory(sslSocketFactory, trustAllCertificates)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            builder.hostnameVerifier(CustomHostnameVerifier())
        }
        // When the branch above is skipped, the client keeps OkHttp's default settings.
        builder.build()
    }

    /**
     * Inserts the gallery row on the calling thread, then suspends until the continuation handed
     * to CopyAndScanFile is resumed. A missing or unreadable file gives a null Uri, which is still
     * passed on.
     */
    private suspend fun saveImage(file: File): Boolean {
        val resolver = context.contentResolver
        val name = file.name

        // Both checks must hold, otherwise wallpaperUri stays null and no MediaStore row is
        // inserted.
        val wallpaperUri = if (file.canRead() && file.exists()) {
            // use closes the stream even if the header read or the insert throws.
            FileInputStream(file).use {
                insertImage(context, it, name)
            }
        } else {
            null
        }

        // The Boolean result is whatever CopyAndScanFile passes to this continuation. The launched
        // coroutine runs on the IO dispatcher in a fresh scope that is not tied to the caller's
        // scope.
        return suspendCancellableCoroutine<Boolean> { continuation ->
            CoroutineScope(Dispatchers.IO).launch(block = CopyAndScanFile(wallpaperUri, resolver, this@SaveImageCommand, file, continuation, null) as suspend CoroutineScope.() -> Unit)

        }
    }

    /** A gallery row named [name], its MIME type read from the image's header; CopyAndScanFile writes the bytes. */
    private fun insertImage(context: Context, input: InputStream, name: String): Uri? {
        // With inJustDecodeBounds set, decodeStream reads only the header, filling outMimeType
        // without allocating pixels, and returns null.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeStream(input, null, options)
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
        // Falls back to image/jpeg when the header is not recognised, for example when the
        // downloaded body is not an image.
        values.put(MediaStore.Images.Media.MIME_TYPE, options.outMimeType ?: "image/jpeg")
        // insert can return null, and saveImage passes that null on unchanged.
        return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    override fun name(): String {
        return NAME
    }

    /**
     * Suspends until one of the paths below resumes the continuation. Failures are reported as a
     * JsResponseBody with a non-200 status rather than thrown to the caller.
     */
    override suspend fun execute(body: Map<String, Any>?): JsResponseBody {
        DelegatingLogger.d(TAG, "saveImage body: $body")
        return suspendCancellableCoroutine<JsResponseBody> { continuation ->
            runCatching {
                // A null body, a missing key or a non-String value all become an empty string and
                // take the 20001 path.
                val urlStr = body?.get("url") as? String ?: ""
                if (urlStr.isEmpty()) {
                    continuation.resume(
                        JsResponseBody().apply {
                            // 20001 is used only for a missing url; every other failure below uses
                            // 20002.
                            status = 20001
                            message = "Missing parameter \"url\"."
                            data = mapOf<String, Any>()
                        }
                    )
                } else {
                    // Parsed before the request, so a malformed URL throws into the outer
                    // runCatching and yields 20002 with the exception message. The parsed path
                    // later names the cache file.
                    val url = URL(urlStr)
                    // OkHttp accepts only http and https here. A scheme that java.net.URL accepts
                    // but OkHttp rejects throws IllegalArgumentException, which the same outer
                    // handler catches.
                    val request = Request.Builder().url(urlStr).build()
                    // enqueue returns at once. The callbacks run on an OkHttp dispatcher thread
                    // and resume the continuation from there.
                    okHttpClient.newCall(request).enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            // The exception message may be null, which becomes an empty message.
                            val msg = e.message
                            continuation.resume(
                                JsResponseBody().apply {
                                    status = 20002
                                    message = msg.orEmpty()
                                    data = mapOf<String, Any>()
                                }
                            )
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // response.use closes the response after the copy. Anything thrown
                            // inside, such as a failed file write, is turned into 20002 by the
                            // onFailure below.
                            runCatching { response.use { _ ->
                            if (!response.isSuccessful) {
                                // Any non-2xx HTTP status ends here.
                                continuation.resume(
                                    JsResponseBody().apply {
                                        status = 20002
                                        message = "Failed to download image."
                                        data = mapOf<String, Any>()
                                    }
                                )
                            } else {
                                val tempFile = File("${context.cacheDir}/${File(url.path).name}")
                                val responseBody = response.body
                                if (responseBody != null) {
                                    // The whole body is written and the stream closed before the
                                    // gallery step is launched.
                                    tempFile.outputStream()
                                            .use {
                                                responseBody.byteStream().copyTo(it)
                                            }
                                    // A new IO coroutine is needed because saveImage suspends. It
                                    // only needs the file on disk, not the response, which use may
                                    // already have closed.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        // saveImage reads tempFile, so the delete must wait until
                                        // it returns. The file is removed on both outcomes.
                                        if (saveImage(tempFile)) {
                                            tempFile.delete()
                                            // File.name still works after delete, so the
                                            // JavaScript side receives the cached name, e.g.
                                            // pic.png.
                                            val imgFileName = tempFile.name

                                            val map = mapOf<String, Any>(
                                                    "imgFileName" to imgFileName
                                            )
                                            val responseData = JsResponseBody().apply {
                                                status = 200
                                                message = ""
                                                data = map
                                            }

                                            continuation.resume(responseData)
                                        } else {
                                            tempFile.delete()
                                            continuation.resume(
                                                JsResponseBody().apply {
                                                    status = 20002
                                                    message = "Failed to save to gallery."
                                                    data = mapOf<String, Any>()
                                                }
                                            )
                                        }
                                    }
                                } else {
                                    // A successful status with no body is reported the same way as
                                    // a failed download.
                                    continuation.resume(
                                        JsResponseBody().apply {
                                            status = 20002
                                            message = "Failed to download image."
                                            data = mapOf<String, Any>()
                                        }
                                    )
                                }
                            }
                            } }.onFailure {
                                continuation.resume(
                                    JsResponseBody().apply {
                                        status = 20002
                                        message = it.message.orEmpty()
                                        data = mapOf<String, Any>()
                                    }
                                )
                            }
                        }
                    })
                }
            }.onFailure {
                // Catches synchronous failures raised before enqueue, such as URL parsing errors.
                continuation.resume(
                    JsResponseBody().apply {
                        status = 20002
                        message = it.message.orEmpty()
                        data = mapOf<String, Any>()
                    }
                )
            }
        }
    }

    companion object {
        const val NAME = "saveImage"
        const val TAG: String = "CommandSaveImage"

        /** CopyAndScanFile (Java) reads the command's context through this. */
        @JvmStatic fun getContext(command: SaveImageCommand): Context = command.context
    }
}
