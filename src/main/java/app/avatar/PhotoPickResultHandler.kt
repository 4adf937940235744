/*
 * Reports a camera or album pick for one photo slot. The pick type is ignored, and the picture
 * info, which may be null, goes to the view model for the stored position.
 */
package app.avatar

import com.dalrarel.live.app.ui.me.EditProfileActivity
import com.dalrarel.live.app.viewmodel.me.ProfileEvent
import com.live.darling.data.file.data.PictureInfo
import com.live.darling.design.dialog.ImagePickDialog

class PhotoPickResultHandler(
    private val activity: EditProfileActivity,
    private val position: Int
) : Function2<ImagePickDialog.PickType, PictureInfo?, Unit> {
    override fun invoke(type: ImagePickDialog.PickType, info: PictureInfo?) {
        activity.viewModel.dispatchEvent(
            ProfileEvent.PictureChangedEvent(
                position, info
            )
        )
        // The dialog is shown only after the event is dispatched, and this handler never dismisses
        // it.
        activity.loadingDialog.show()
    }
}
