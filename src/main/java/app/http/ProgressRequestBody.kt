/*
 * Sends a content uri's bytes as an OkHttp request body in reads of up to one megabyte. After each
 * read it flushes complete segments and reports the running byte count against the declared total.
 */
package app.http

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Source
import okio.source

/**
 * Streams the content read by [writer] in chunks and reports the written length after each chunk.
 */
internal class ProgressRequestBody(
    private val totalLength: Long,
    private val mediaType: String,
    private val writer: ContentUriReader,
    private val progressListener: ((Long, Long) -> Unit)?
) : RequestBody() {
    override fun contentLength(): Long {
        return totalLength
    }

    override fun contentType(): MediaType? {
        return mediaType.toMediaType()
    }

    override fun writeTo(sink: BufferedSink) {
        var writtenLength = 0L
        var readLength = 0L
        writer {
            val src: Source = it.source()
            // Stops once totalLength bytes are counted or the stream ends, whichever comes first.
            while (writtenLength < totalLength) {
                readLength = src.read(sink.buffer, BUFFER_SIZE)
                // A result of -1 means the stream ended before totalLength. The loop exits, and
                // whatever was read stays in the sink.
                if (readLength == -1L) {
                    break
                }
                writtenLength += readLength
                // Pushes full segments onward so the sink does not hold the whole file before
                // progress is reported.
                sink.emitCompleteSegments()
                progressListener?.invoke(writtenLength, totalLength)
            }
        }
    }

    companion object {
        /**
         * one megabyte read per chunk
         */
        private const val BUFFER_SIZE: Long = 1 * 1024L * 1024L
    }
}
