/*
 * Upload callback that passes the uploaded file's URL to the activity's view model as a
 * ShowMessage event.
 */
package com.live.darling.login.info

import com.live.darling.data.model.file.FileUploadInfo
import app.login.ui.ShowMessage

internal class AvatarUploadedHandler(private val activity: UserInfoCreateActivity): (FileUploadInfo) -> Unit {

    override fun invoke(info: FileUploadInfo) {
        activity.viewModel.dispatchEvent(ShowMessage(info.url))
    }
}
