/*
 * Connects ImageReader's image-available callback to a suspended coroutine: the newest image
 * resumes the waiting continuation, which then takes ownership of it.
 */
package app.capture

import android.media.Image
import android.media.ImageReader
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ImageReaderListener(
    private val continuation: CancellableContinuation<Image>
) : ImageReader.OnImageAvailableListener {
    
    override fun onImageAvailable(reader: ImageReader) {
        val image = reader.acquireLatestImage()
        continuation.resume(image)
    }
}
