/*
 * Draws a capture request into an off-screen surface and returns the posted frame as a Bitmap. An
 * ImageReader with one RGBA_8888 slot supplies the surface. The request draws on its locked
 * canvas, and posting that canvas makes the reader produce an image. ImageReaderListener then
 * resumes the suspended coroutine with that image, which is converted before the reader closes.
 */
package app.capture

import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.media.Image
import android.media.ImageReader
import android.os.Looper
import app.sdk.AppGlobals
import geometry.PackedSize
import graphics.CanvasFactory
import kotlinx.coroutines.suspendCancellableCoroutine

object BitmapCapturer : BitmapSource {
    
    override suspend fun capture(request: CaptureRequest): Bitmap {
        val size = request.size
        
        // Image callbacks run on the current thread's looper, or on the main looper if it has none
        val looper = Looper.myLooper() ?: Looper.getMainLooper()
        // The width is packed into the upper 32 bits of the size
        val imageReader = ImageReader.newInstance((size shr 32).toInt(), PackedSize.height(size), PixelFormat.RGBA_8888, 1)
        
        imageReader.use {
            // The listener is registered before anything is drawn, so the frame posted below is
            // already being listened for when it arrives.
            val image = suspendCancellableCoroutine<Image> { continuation ->
                val listener = ImageReaderListener(continuation)
                val handler = AppGlobals.handlerFor(looper)
                imageReader.setOnImageAvailableListener(listener, handler)
                
                val surface = imageReader.surface
                val canvas = SurfaceCanvasHelper.lockCanvas(surface)
                try {
                    // CLEAR mode makes every pixel transparent whatever colour is passed, so stale
                    // buffer content never shows under the drawing.
                    canvas.drawColor(com.google.android.gms.internal.location.c_2.toArgb(-72057594037927936L), PorterDuff.Mode.CLEAR)
                    request.draw(CanvasFactory.fromAndroidCanvas(canvas), null)
                } finally {
                    // Unlocking is what posts the frame to the reader, and doing it in finally
                    // releases the surface even if drawing throws.
                    surface.unlockCanvasAndPost(canvas)
                }
            }
            
            // Conversion runs inside use, while the reader that owns the image is still open.
            return ImageConverter.convert(image)
        }
    }
}
