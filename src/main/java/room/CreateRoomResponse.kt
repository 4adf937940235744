/*
 * Compose snapshot state holders for a room-creation form: name, permission, mode list with
 * selected index, mode config, tag list and selected tag. Writing any of them recomposes the
 * composables that read it. selectedTagState may hold null.
 */
package room

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.live.darling.data.model.room.RoomModeCategoryAndConfig
import com.live.darling.data.model.room.RoomModeConfig
import com.live.darling.data.model.room.RoomPerm
import com.live.darling.data.model.room.RoomTag

/** The create-room screen's states, as RoomCreateViewModel holds them. */
interface CreateRoomResponse {
    val nameState: MutableState<String>
    val permissionState: MutableState<RoomPerm>
    val modesState: MutableState<List<RoomModeCategoryAndConfig>>
    val selectedIndexState: MutableState<Int>
    val configState: MutableState<RoomModeConfig>
    val tags: SnapshotStateList<RoomTag>
    val selectedTagState: MutableState<RoomTag?>
}
