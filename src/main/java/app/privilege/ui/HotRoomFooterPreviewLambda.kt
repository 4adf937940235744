/*
 * A composable that only asks the host dialog to render its content.
 */
package app.privilege.ui

import androidx.compose.runtime.Composable

@Composable
internal fun HotRoomFooterPreviewLambda(host: HotRoomInviteDialog) {
    host.showDialogContent()
}
