/*
 * Toggles the block state of the shown user: logs the click, then dispatches UserBlockChange with
 * the opposite of the current isBlocked.
 */
package app.home

import app.user.UserBlockChange

internal class BlockAction(private val profile: UserProfileFragment) : Function0<Unit> {
    override fun invoke() {
        profile.reportButtonClick(if (profile.getProfileViewModel().isBlocked) "unblock" else "block")
        // With no userInfo, uid 0 is sent.
        val to = profile.userInfo?.uid ?: 0L
        val shouldBlock = !profile.getProfileViewModel().isBlocked
        profile.getProfileViewModel().dispatchEvent(UserBlockChange(to, shouldBlock))
    }
}
