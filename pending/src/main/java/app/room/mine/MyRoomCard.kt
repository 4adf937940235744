package app.room.mine

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.blur.throttledClickDefault

/**
 * The "my room" card on top of the mine tab: [content] (the user's room, see RoomInfoContent) in a
 * full-width box whose click enters the room or opens room creation.
 */
@Composable
fun MyRoomCard(content: @Composable () -> Unit, onClick: () -> Unit) {
    Box(Modifier.fillMaxWidth().throttledClickDefault(onClick)) {
        content()
    }
}
