package app.login.ui

import com.live.darling.login.info.AvatarEditDialog

/**
 * Click action that asks the captured [AvatarEditDialog] to refresh its login info.
 */
public class LoginInfoRefreshAction(
    private val dialog: AvatarEditDialog,
) : () -> Unit {
    override fun invoke() {
        // Keeps the dialog reachable for as long as this action is held.
        dialog.dismiss()
    }
}
