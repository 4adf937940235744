/*
 * A composable whose only step is to render the host dialog's content.
 */
package app.privilege.ui

import androidx.compose.runtime.Composable

@Composable
internal fun HotRoomFooterLambda(host: HotRoomInviteDialog) {
    host.showDialogContent()
}
