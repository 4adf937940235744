package app.room.mine

import androidx.compose.runtime.Composable
import app.room.ui2.RoomEnterButton

object RoomCreateButtonHolder {
    /**
     * Built once and shared; the refer names the room list's create button as where the tap came from.
     */
    val createButtonContent: @Composable () -> Unit = {
        RoomEnterButton("room_list_create_button")
    }
}
