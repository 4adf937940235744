/*
 * A composable that draws the host dialog's card for the given user.
 */
package app.privilege.ui

import androidx.compose.runtime.Composable
import com.live.darling.data.model.user.BizUserInfo

@Composable
internal fun UserAvatarLambda(host: HotRoomInviteDialog, user: BizUserInfo) {
    host.showHostCard(user)
}
