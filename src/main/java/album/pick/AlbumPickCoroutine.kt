/*
 * Finishes an album pick by turning the chosen content Uri into a GpPickMediaFileInfo and
 * returning it to whoever started AlbumCompatActivity. invoke reads the activity's pickConfig and
 * calls the view model resolver for the requested media type. On success it grants and persists
 * read access to the resolved uri3, puts the info in a RESULT_OK Intent and finishes the activity.
 * A resolver failure, or an Exception thrown while building the result, goes to
 * activity.onPickFailed instead.
 */
package album.pick

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.logging.AppLogger
import com.live.darling.data.file.data.GpPickMediaFileInfo
import com.live.darling.data.file.data.PickMediaType
import com.live.darling.design.activity.album.AlbumCompatActivity
import com.live.darling.design.activity.album.AlbumCompatViewModel

/**
 * Both fields are fixed at construction, but pickConfig is read from the activity each time invoke
 * runs.
 */
class AlbumPickCoroutine(
    private val activity: AlbumCompatActivity,
    private val uri: Uri
) {
    suspend operator fun invoke() {
        val t = activity.pickConfig.type
        // Read once through value and shared by whichever branch runs.
        val viewModel: AlbumCompatViewModel = activity.viewModel.value
        val imageConfig = activity.pickConfig.image
        val videoConfig = activity.pickConfig.video
        // The branches differ only in the resolver and configs they pass, and their success
        // handling is identical, so any change to the result contract must be made in all three.
        when (t) {
            PickMediaType.IMAGE -> {
                // resolvePicture yields a Result, so the onSuccess block or the chained onFailure
                // block handles it, never both.
                viewModel.resolvePicture(uri, imageConfig).onSuccess { fileInfo: GpPickMediaFileInfo ->
                    try {
                        // Read access is granted and persisted on uri3, the resolved file, not on
                        // the Uri the user picked.
                        val cached = fileInfo.uri3
                        // A failed grant to the app's own package is only logged, so the result is
                        // still delivered.
                        try {
                            activity.grantUriPermission(activity.packageName, cached, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        } catch (e: Throwable) {
                            AppLogger.instance.logThrowable("AlbumCompatActivity", e)
                        }
                        // This throws a SecurityException when the Uri holds no persistable grant;
                        // catching it keeps the pick successful.
                        try {
                            activity.contentResolver.takePersistableUriPermission(cached, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        } catch (e: Throwable) {
                            AppLogger.instance.logThrowable("AlbumCompatActivity", e)
                        }

                        val resultData = Intent()
                        // The caller reads the picked file from this extra key.
                        resultData.putExtra("album_compat_result_data_flag", fileInfo)
                        activity.setResult(Activity.RESULT_OK, resultData)
                        activity.finish()
                    } catch (e: Exception) {
                        // Catches Exceptions from building or delivering the result; the two
                        // permission calls catch their own.
                        activity.onPickFailed(e)
                    }
                }.onFailure { ex: Throwable ->
                    activity.onPickFailed(ex)
                }
            }

            PickMediaType.VIDEO -> {
                // Same flow as the IMAGE branch, using resolveVideo with the video config.
                viewModel.resolveVideo(uri, videoConfig).onSuccess { fileInfo: GpPickMediaFileInfo ->
                    try {
                        val cached = fileInfo.uri3
                        try {
                            activity.grantUriPermission(
                                activity.packageName,
                                cached,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                        } catch (e: Throwable) {
                            AppLogger.instance.logThrowable("AlbumCompatActivity", e)
                        }
                        try {
                            activity.contentResolver.takePersistableUriPermission(
                                cached,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                        } catch (e: Throwable) {
                            AppLogger.instance.logThrowable("AlbumCompatActivity", e)
                        }
                        val resultData = Intent()
                        resultData.putExtra("album_compat_result_data_flag", fileInfo)
                        activity.setResult(Activity.RESULT_OK, resultData)
                        activity.finish()
                    } catch (e: Exception) {
                        activity.onPickFailed(e)
                    }
                }.onFailure { ex: Throwable ->
                    activity.onPickFailed(ex)
                }
            }

            PickMediaType.BOTH -> {
                // resolveMedia takes both configs; the rest matches the IMAGE branch.
                viewModel.resolveMedia(uri, imageConfig, videoConfig).onSuccess { fileInfo ->
                    try {
                        val cached = fileInfo.uri3
                        try {
                            activity.grantUriPermission(
                                activity.packageName,
                                cached,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                        } catch (e: Throwable) {
                            AppLogger.instance.logThrowable("AlbumCompatActivity", e)
                        }

                        try {
                            activity.contentResolver.takePersistableUriPermission(
                                cached,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                        } catch (e: Throwable) {
                            AppLogger.instance.logThrowable("AlbumCompatActivity", e)
                        }

                        val resultData = Intent()
                        resultData.putExtra("album_compat_result_data_flag", fileInfo)
                        activity.setResult(Activity.RESULT_OK, resultData)
                        activity.finish()
                    } catch (e: Exception) {
                        activity.onPickFailed(e)
                    }
                }.onFailure { ex: Throwable ->
                    activity.onPickFailed(ex)
                }
            }
        }
    }
}
