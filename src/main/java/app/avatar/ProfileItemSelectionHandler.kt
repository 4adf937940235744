package app.avatar

import com.dalrarel.live.app.ui.me.EditProfileActivity
import com.dalrarel.live.app.viewmodel.me.ProfileEvent

/**
 * The delete-photo confirmation's action (PhotoMenuHandler): the view model drops the photo and
 * saves, then the shown album loses the same entry, as "set_background" does for a move.
 */
class ProfileItemSelectionHandler(
    private val activity: EditProfileActivity,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.dispatchEvent(ProfileEvent.PhotoRemovedEvent(position))
        val photos = activity.albumUrls
        photos.removeAt(position)
        photos.flushPending()
    }
}
