/*
 * Finds the image type of a Uri by trying the checker for each requested type in array order and
 * returning the first one whose check does not throw. Every failure message is collected. If no
 * checker accepts the file, the messages are sent as an "image_check_type_fail" event and
 * PictureTypeUnsupportedException is thrown.
 */
package app.media

import android.content.Context
import android.net.Uri
import com.live.darling.data.file.checker.FileCheckFailMsgException
import com.live.darling.data.file.data.ImageType
import com.live.darling.data.file.exception.PictureTypeUnsupportedException
import app.filecheck.WebpFetcher
import app.filecheck.ApngChecker
import app.filecheck.FileChecker
import app.filecheck.GifDetector
import app.filecheck.JpegDetector
import app.filecheck.PngChecker
import app.filecheck.WebpChecker
import app.misc2.EventTracker

object ImageTypeDetector {
    @Throws(PictureTypeUnsupportedException::class)
    suspend fun detectImageType(context: Context, uri: Uri, supportTypes: Array<ImageType>): ImageType {
        val failMessages = mutableListOf<String?>()
        // Array order sets priority. If a file would pass both the PNG and APNG checks, whichever
        // of the two comes first in supportTypes is returned.
        supportTypes.forEach {
            val checker: FileChecker = when (it) {
                ImageType.GIF -> GifDetector.INSTANCE
                ImageType.PNG -> PngChecker
                ImageType.APNG -> ApngChecker
                ImageType.JPEG -> JpegDetector.INSTANCE
                ImageType.WEBP -> WebpFetcher
                ImageType.WEBP_A -> WebpChecker
            }
            // Only FileCheckFailMsgException is caught. Any other exception from a checker escapes
            // at once, skipping the remaining types and the tracking event.
            try {
                checker.check(context, uri)
                // forEach is inline, so this return exits detectImageType itself, not just the
                // lambda.
                return it
            } catch (e: FileCheckFailMsgException) {
                failMessages.add(e.message)
            }
        }
        // Messages are joined with ", ", and a null message appears as "null". An empty
        // supportTypes array gives an empty reason and still throws.
        val reason = failMessages.joinToString()
        val tracker = EventTracker("image_check_type_fail")
        tracker.put("from", "read")
        tracker.put("reason", reason)
        tracker.send()

        throw PictureTypeUnsupportedException(uri, null, supportTypes)
    }
}
