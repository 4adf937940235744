/*
 * Turns a picked media uri into a GpPickMediaFileInfo, or into a failed Result that says why the
 * file was rejected. resolveMedia reads the MIME type of a content uri and passes the uri to
 * resolvePicture or resolveVideo based on that type. Each of those loads the file's info and
 * compares it with the limits in its config. All three rethrow CancellationException, so coroutine
 * cancellation still reaches the caller instead of being kept as a failure.
 */
package com.live.darling.design.activity.album

import android.net.Uri

import androidx.lifecycle.ViewModel

import com.live.darling.data.file.data.GpPickMediaFileInfo
import com.live.darling.data.file.data.ImagePickConfig
import com.live.darling.data.file.data.VideoPickConfig
import com.live.darling.data.file.exception.FileMaxSizeLimitException
import com.live.darling.data.file.exception.UnsupportedMineTypeException
import com.live.darling.data.file.exception.VideoMaxDurationLimitException
import com.live.darling.data.file.exception.VideoMinDurationLimitException

import app.limits.PickLimits as AlbumPickValidator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

import app.files.ImageDataSource

import app.media.MimeTypeReader
import app.media.VideoInfoLoader

internal class AlbumCompatViewModel(val repository: ImageDataSource) : ViewModel() {

    /**
     * Any failure but a cancellation, including one from resolvePicture or resolveVideo, ends up
     * in the returned Result, because getOrThrow rethrows it inside this runCatching.
     */
    suspend fun resolveMedia(
        uri: Uri,
        imageConfig: ImagePickConfig,
        videoConfig: VideoPickConfig
    ): Result<GpPickMediaFileInfo> = runCatching {
        // Only content uris can be read, any other scheme is rejected
        val mimeType = when (uri.scheme) {
            "content" -> MimeTypeReader.readMimeType(repository.context, uri)
            else -> ImageDataSource.unsupportedUri(uri)
        }
        // Only the part before the first slash picks the branch, so "image/png" goes to
        // resolvePicture. A type with no slash is compared whole and is rejected unless it is
        // exactly "image" or "video".
        when (mimeType.split("/").first()) {
            "image" -> resolvePicture(uri, imageConfig).getOrThrow()
            "video" -> resolveVideo(uri, videoConfig).getOrThrow()
            else -> throw UnsupportedMineTypeException(mimeType)
        }
    }.onFailure { if (it is CancellationException) throw it }


    suspend fun resolvePicture(uri: Uri, imageConfig: ImagePickConfig): Result<GpPickMediaFileInfo> = runCatching {
        val pictureInfo = repository.loadPicture(uri)
        // This runs before the size limit, so if it throws, its failure becomes the Result even
        // when the size is also too big.
        AlbumPickValidator.check(pictureInfo)
        pictureInfo.run {
            when {
                size > imageConfig.maxSize -> throw FileMaxSizeLimitException(size, imageConfig.maxSize)
            }
        }
        pictureInfo
    }.onFailure { if (it is CancellationException) throw it }


    suspend fun resolveVideo(uri: Uri, videoConfig: VideoPickConfig): Result<GpPickMediaFileInfo> = runCatching {
        // Unlike resolvePicture, this function checks the scheme itself, so it stays safe to call
        // directly. It loads the info on Dispatchers.IO, off the caller's dispatcher.
        val info = when (uri.scheme) {
            "content" -> withContext(Dispatchers.IO) {
                VideoInfoLoader(repository.context, uri).load()
            }
            else -> ImageDataSource.unsupportedUri(uri)
        }
        info.run {
            when {
                // The checks run in order and the first failure wins. For example, a video that is
                // both too short and too large reports only the minimum-duration failure.
                duration < videoConfig.minDuration -> throw VideoMinDurationLimitException(
                    videoConfig.minDuration, duration
                )
                duration > videoConfig.maxDuration -> throw VideoMaxDurationLimitException(
                    videoConfig.maxDuration, duration
                )
                size > videoConfig.maxSize -> throw FileMaxSizeLimitException(size, videoConfig.maxSize)
            }
        }
        info
    }.onFailure { if (it is CancellationException) throw it }
}
