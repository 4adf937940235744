package app.login.ui

import com.live.darling.login.info.AvatarEditDialog

/**
 * Draws the content of [AvatarEditDialog] unless the composer can skip it.
 */
class LoginInfoPreview(
    private val loginInfo: AvatarEditDialog,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Flags are fixed at 8 here; the incoming changed value is used only to decide
            // skipping.
            AvatarEditDialog.drawContent(loginInfo, composer, 8)
        }
    }
}
