package com.live.darling.design.activity.crop

import android.net.Uri
import androidx.lifecycle.ViewModel
import app.files.ImageDataSource
import app.files.ImageFileSaver
import com.live.darling.data.file.data.PictureInfo
import kotlin.coroutines.cancellation.CancellationException

/** The crop screen's view model: where the crop is written, and the cropped picture read back. */
class CropCompatViewModel(val imageSaver: ImageFileSaver, val imageSource: ImageDataSource) : ViewModel() {
    /** A new shared file uri for uCrop to write the cropped picture to. */
    suspend fun cropToUri(uri: Uri): Result<Uri> = imageSaver.getShareUri(uri)

    /** The cropped picture's info (name, size, dimensions, type). */
    suspend fun cropToPicture(uri: Uri): Result<PictureInfo> = runCatching { imageSource.loadPicture(uri) }.onFailure { if (it is CancellationException) throw it }
}
