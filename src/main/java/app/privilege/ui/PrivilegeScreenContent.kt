/*
 * Invoking this composes the held screen's InviteContent with its current inviteEvent().
 */
package app.privilege.ui

import androidx.compose.runtime.Composable

class PrivilegeScreenContent(
    val screen: GameRoomInviteDialog
) {

    @Composable
    operator fun invoke() {
        screen.InviteContent(screen.inviteEvent())
    }

}
