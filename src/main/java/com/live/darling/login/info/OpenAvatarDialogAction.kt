/*
 * Click action that first sends an avatar-change analytics event, then opens AvatarEditDialog in
 * register mode. It wires in AvatarUploadedHandler so that an uploaded avatar is routed back to
 * the activity's view model.
 */
package com.live.darling.login.info

import android.os.Bundle
import androidx.compose.ui.layout.j0_2
import app.logging.AppLogger

internal class OpenAvatarDialogAction(private val activity: UserInfoCreateActivity) : () -> Unit {

    override fun invoke() {
        val event = j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:complete_profile_change_avatar_click",
            "complete_profile_change_avatar_click"
        )
        event.priority = 0
        event.send()
        val dialog = AvatarEditDialog()
        dialog.arguments = Bundle().apply {
            // The dialog reads this flag from its arguments bundle under the "register" key.
            putBoolean("register", true)
        }
        dialog.uploadCallback = AvatarUploadedHandler(activity)
        dialog.show(activity.supportFragmentManager, "CustomAvatarDialog")
    }
}
