/*
 * Redraws the captured dialog's content each time it is called, reusing the flags captured when it
 * was built.
 */
package app.login.ui

import com.live.darling.login.info.AvatarEditDialog

/**
 * Re-runs [AvatarEditDialog.drawContent] with the captured change flags.
 */
class LoginInfoContent(
    private val loginInfo: AvatarEditDialog,
    private val changedFlags: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // The incoming changed argument is unused, and the lowest bit of the captured flags is
        // always set.
        AvatarEditDialog.drawContent(loginInfo, composer, bw.b_2.W(changedFlags or 1))
    }
}
