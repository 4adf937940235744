package app.avatar

import com.dalrarel.live.app.ui.me.AvatarChooseActivity
import com.live.darling.data.model.file.FileUploadInfo

/**
 * The custom photo uploaded from AvatarEditDialog becomes the selected avatar, outside the default
 * list; saving then reports its type as "custom".
 */
class AvatarUploadHandler(private val activity: AvatarChooseActivity) : (FileUploadInfo) -> Unit {
    override fun invoke(info: FileUploadInfo) {
        activity.viewModel.loadingAvatar = true
        activity.viewModel.selectedAvatar.value = info.url
        activity.viewModel.selectedIndex.intValue = -1
    }
}
