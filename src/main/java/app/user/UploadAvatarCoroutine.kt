/*
 * Uploads a picture and places its URL into the album at the given slot. It then saves the album
 * with the user profile and emits a PhotoState for that slot. Upload errors emit PhotoError and
 * are logged, except cancellations.
 */
package app.user

import androidx.compose.material3.o0_2
import app.fileupload.ProviderUploadSource
import app.fileupload.UploadScene
import app.logging.AppLogger
import com.dalrarel.live.app.viewmodel.me.EditUserViewModel
import com.live.darling.R
import com.live.darling.data.file.data.PictureInfo
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.file.FileUploadInfo
import com.live.darling.data.model.user.PhotoType
import com.live.darling.data.model.user.PhotoUrl
import java.util.concurrent.CancellationException

suspend fun EditUserViewModel.uploadAvatarCoroutine(
  currentInfo: PictureInfo,
  index: Int
) {
  if (userInfo == null) return
  // The progress callback ignores both of its arguments.
  val result = fileUploadRepository.uploadImage(ProviderUploadSource(currentInfo), UploadScene.PhotoScene.INSTANCE) { _, _ -> }
  if (result is SuccessResponseResult) {
    val uploadInfo = result.value as FileUploadInfo
    val leastIndex: PhotoUrl = PhotoUrl(PhotoType.PhotoType_PIC,
          uploadInfo.url, uploadInfo.path)
    // A null album returns after the upload, with no state emitted and nothing saved.
    val currentList = (album ?: return).toMutableList()
    var photoIndex = index
    // An index past the end appends the photo instead of replacing one
    if (photoIndex >= currentList.size) {
      currentList.add(leastIndex)
      // For example, with 3 photos and index 5 the photo lands at slot 3, and 3 is the index
      // emitted.
      photoIndex = currentList.lastIndex
    } else {
      currentList.set(photoIndex, leastIndex)
    }
    // album is replaced before the save, so the view model holds the same list that is sent.
    album = currentList
    userRepo.updateUserInfo(userInfo!!.uid, introduce = introduce,
          album = currentList, lookingItems = lookingItems)
    emitState(PhotoState.PhotoLoaded(photoIndex, leastIndex))
    o0_2.showToast(o0_2.i.getString(R.string.uii))
  }
  if (result is ErrorResponseResult) {
    if (result.exception !is CancellationException) {
      val onFailure: Throwable = result.exception
      emitState(PhotoState.PhotoError(onFailure))
      AppLogger.instance.e("EditUserViewModel", "uploadAvatar fail!", onFailure)
    }
  }
}
