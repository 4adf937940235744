package app.room.mine

import androidx.compose.runtime.Composable
import app.room.ui2.RoomEnterButton

object RoomCreateButtonHolder {
    /**
     * Built once and shared; the test tag lets UI tests locate the button.
     */
    val createButtonContent: @Composable () -> Unit = {
        RoomEnterButton(testTag = "room_list_create_button")
    }
}
