/*
 * Handles one photo-menu action string for the photo at position in an EditProfileActivity. "take"
 * and "upload" install a PhotoPickResultHandler as the activity's pickResultCallback and then
 * launch the camera or the album picker. "delete" shows a confirmation dialog whose confirm
 * handler is a ProfileItemSelectionHandler for the same position. "set_background" notifies the
 * view model and then swaps the photo into index 0. Any other string does nothing.
 */
package app.avatar

import com.dalrarel.live.app.ui.me.EditProfileActivity
import com.dalrarel.live.app.viewmodel.me.ProfileEvent
import com.live.darling.data.file.data.CameraCompatConfig
import com.live.darling.data.file.data.ImagePickConfig
import com.live.darling.design.dialog.ComposeAlertDialog
import com.live.darling.R

class PhotoMenuHandler(
    private val activity: EditProfileActivity,
    private val position: Int
) : Function1<String, Unit> {
    override fun invoke(action: String) {
        when (action) {
            "take" -> {
                // The callback is set before the launch, so a returned result is reported for this
                // position.
                activity.pickResultCallback = PhotoPickResultHandler(
                    activity, position
                )
                val config = CameraCompatConfig(null)
                activity.cameraLauncher.launch(config)
            }

            "upload" -> {
                activity.pickResultCallback = PhotoPickResultHandler(
                    activity, position
                )
                val config = ImagePickConfig(0, 3)
                activity.albumLauncher.launch(config)
            }

            "delete" -> {
                ComposeAlertDialog(
                    activity.getString(R.string.iv),
                    null,
                    activity.getString(R.string.k_),
                    activity.getString(R.string.eq),
                    ProfileItemSelectionHandler(activity, position),
                    null,
                    null,
                    // The defaults' mask: no subtitle or cancel action; cancelable, outside-touch
                    // and back dismissal on; gradient confirm and gray cancel buttons.
                    0x18722
                ).show(activity.supportFragmentManager, "DeletePhoto")
            }

            "set_background" -> {
                activity.viewModel.dispatchEvent(
                    ProfileEvent.PhotoMovedEvent(
                        position
                    )
                )
                // Swap the chosen photo with the first one
                val photos = activity.albumUrls
                // The old first entry is held so both writes can happen. Position 0 leaves the
                // list unchanged, and both indices must be in range.
                val first = photos[0]
                photos[0] = photos[position]
                photos[position] = first
                photos.flushPending()
            }
        }
    }
}
