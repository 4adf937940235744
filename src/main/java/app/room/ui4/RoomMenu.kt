package app.room.ui4

import androidx.compose.runtime.mutableStateListOf

/** One titled group of the room's "more" sheet (RoomMoreFragment); an item added later shows at once. */
class RoomMenu(val title: Int) {
    val items = mutableStateListOf<RoomMoreEvent>()

    fun add(icon: Int, text: Int, onClick: () -> Unit) {
        items.add(RoomMoreEvent(icon, text, null, onClick))
    }
}
