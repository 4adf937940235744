package app.room.mine

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.live.darling.data.model.room.RoomInfo
import app.glide4.RoomItem

class RoomInfoContent(private val roomInfo : RoomInfo?) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // With no room nothing is drawn: the empty-card placeholder the first commit calls
        // (showEmptyPlaceholder) is nowhere in the tree.
        if (roomInfo != null) {
            RoomItem(Modifier.fillMaxWidth(), 68f, 8f, this.roomInfo)
        }
    }
}
