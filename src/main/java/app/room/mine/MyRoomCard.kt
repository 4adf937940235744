package app.room.mine

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.live.darling.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.blur.throttledClickDefault
import app.glide4.RoomItem
import com.live.darling.data.model.room.RoomInfo

/**
 * The "my room" card on top of the mine tab: [content] in a full-width box whose click enters the
 * room or opens room creation (MyRoomClickAction).
 */
@Composable
fun MyRoomCard(content: @Composable () -> Unit, onClick: () -> Unit) {
    Box(Modifier.fillMaxWidth().throttledClickDefault(onClick)) {
        content()
    }
}

/**
 * The card's content, drawn as the first commit's decompiled content class of this card draws
 * it: the user's room item, or with no room the empty placeholder, which offers the room button's
 * text (a tap opens room creation).
 */
@Composable
fun MyRoomCardContent(room: RoomInfo?) {
    if (room != null) {
        RoomItem(Modifier.fillMaxWidth(), 68f, 8f, room)
    } else {
        EmptyPlaceholder()
    }
}

@Composable
private fun EmptyPlaceholder() {
    Text(stringResource(R.string.vs), Modifier.padding(16.dp))
}
