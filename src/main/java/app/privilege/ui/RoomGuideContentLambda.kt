/*
 * A composable that only draws the host dialog's invite hint.
 */
package app.privilege.ui

import androidx.compose.runtime.Composable

@Composable
internal fun RoomGuideContentLambda(host: HotRoomInviteDialog) {
    host.showInviteHint()
}
