/*
 * Supplies the source that the activity's prepare step loads, and turns a captured Uri into a
 * PictureInfo that has passed the pick limits.
 */
package com.live.darling.design.activity.camera

import android.net.Uri
import androidx.lifecycle.ViewModel
import app.files.ImageDataSource
import app.files.ImageFileSaver
import app.limits.PickLimits
import com.live.darling.data.file.data.PictureInfo
import com.live.darling.data.file.exception.FileMaxSizeLimitException
import kotlin.coroutines.cancellation.CancellationException

class CameraCompatViewModel(val pictureSource: ImageFileSaver, val pictureSaver: ImageDataSource) :
    ViewModel() {
    suspend fun loadPictureInfo(uri: Uri): Result<PictureInfo> {
        // Any exception except cancellation, including the size limit, becomes a failed Result
        // instead of being thrown.
        return runCatching {
            val pictureInfo = pictureSaver.loadPicture(uri)
            PickLimits.check(pictureInfo)
            // Adds a size check on top of PickLimits.check: a picture exactly at maxSize passes,
            // and one byte over fails with its size and the limit.
            if (pictureInfo.size > PickLimits.maxSize) {
                throw FileMaxSizeLimitException(pictureInfo.size, PickLimits.maxSize)
            }
            pictureInfo
        }.onFailure { if (it is CancellationException) throw it }
    }
}
