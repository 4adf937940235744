package app.chatlist

import androidx.compose.material.v1_2

/** The chat tab's live room entry: opens the room square, the live rooms' list. */
object LiveRoomClickAction : () -> Unit {
    override fun invoke() {
        v1_2.openPage("room_list")
    }
}
