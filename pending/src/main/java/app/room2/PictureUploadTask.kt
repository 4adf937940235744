/*
 * Uploads one picture as a room cover through the repository's store and returns the upload call's
 * result untyped.
 */
package app.room2

import app.fileupload.ProviderUploadSource
import app.fileupload.UploadScene
import com.live.darling.data.file.data.PictureInfo

class PictureUploadTask(
    private val manager:RoomRepositoryImpl,
    private val pictureInfo: PictureInfo
) {
    suspend fun run(): Any? {
        val result = manager.store.uploadImage(ProviderUploadSource(pictureInfo= pictureInfo),
            UploadScene.RoomCoverScene.INSTANCE, null)
        return result
    }
}
