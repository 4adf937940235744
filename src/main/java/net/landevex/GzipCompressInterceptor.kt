/*
 * Gzip-compresses request bodies larger than 1024 bytes and records the choice in the request's
 * compressType. It then proceeds and, for responses marked gzip, passes the body to i4.g. A
 * compression failure returns code 100004 and a failed response conversion returns code 100005,
 * and each failure logs the body as Base64.
 */
package net.landevex

import com.google.android.gms.internal.measurement.i4
import com.live.darling.libs.scommon.CompressType
import app.net.Interceptor2
import app.net.Response2
import app.continuation.RealInterceptorChain
import android.util.Base64
import app.lifecycle.RayNetLog
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPOutputStream

/**
 * gzip压缩, body<=1k时不压缩
 */
class GzipCompressInterceptor : Interceptor2 {

    override suspend fun intercept(chain: RealInterceptorChain): Response2 {

        var request = chain.request

        val body = request.body

        /**
         * body做一次gzip压缩
         */
        val canCompressToGzip = body != null &&
                body.size > 1024

        // The compress type is always set before proceeding: a 1024-byte body gets NONE and a
        // 1025-byte body gets GZIP.
        request.requestControl.compressType = if (canCompressToGzip) {
            CompressType.COMPRESS_TYPE_GZIP
        } else {
            CompressType.COMPRESS_TYPE_NONE
        }

        RayNetLog.debug(TAG, "request data gzip? $canCompressToGzip")

        //gzip压缩请求body数据
        if (canCompressToGzip && body != null) {

            val stream = ByteArrayOutputStream()
            val result = try {
                // close() must run before toByteArray so the gzip trailer is written; without it
                // the output would be incomplete.
                val gzipStream = GZIPOutputStream(stream)
                gzipStream.write(body)
                gzipStream.close()
                stream.toByteArray()
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }

            result?.run {

                // Later interceptors receive a copy holding the compressed bytes.
                request = request.copy(body = result)

            } ?: run {

                val body = Base64.encodeToString(body, Base64.NO_WRAP)

                RayNetLog.error(TAG, "request data compress fail! body:$body")

                // Returning here ends the chain, so no later interceptor or network call runs.
                return Response2(
                    netCode = 100004,
                    netMessage = "request data compress fail!"
                )
            }
        }

        val response = chain.proceed(request)

        //解压缩response数据
        if (response.compressType == CompressType.COMPRESS_TYPE_GZIP &&
            response.body != null
        ) {
            // This check repeats the one above, and if the body is null the original response is
            // returned.
            val body = response.body ?: return response
            // A non-null result from i4.g becomes the body, and the response is then marked as not
            // compressed.
            i4.g(body)?.run {

                return response.copy(
                    body = this,
                    compressType = CompressType.COMPRESS_TYPE_NONE
                )

            } ?: run {

                val bodyLog = Base64.encodeToString(body, Base64.NO_WRAP)

                RayNetLog.error(TAG, "response data decompress fail! body:$bodyLog")

                // On failure, a new Response2 replaces the original response, so its other fields
                // are dropped.
                return Response2(
                    netCode = 100005,
                    netMessage = "response data decompress fail!"
                )
            }
        } else {

            return response
        }
    }

    companion object {
        private const val TAG = "CompressInterceptor"
    }
}
