/*
 * A composable that passes a room and an optional modifier to the host dialog's room card.
 */
package app.privilege.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.live.darling.data.model.room.RoomInfo

@Composable
internal fun RoomCardLambda(host: HotRoomInviteDialog, room: RoomInfo, modifier: Modifier = Modifier) {
    host.showRoomCard(room, modifier)
}
