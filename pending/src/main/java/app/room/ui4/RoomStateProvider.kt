/*
 * Implements StateHolder by returning Compose state objects that hold fixed literal room data.
 * Every accessor except modeConfig builds a new state object on each call, so callers never share
 * one, and a write made through one call is not seen by the next. modeConfig instead always hands
 * back the single modeConfigState created with the instance.
 */
package app.room.ui4

import androidx.compose.runtime.mutableStateListOf
import com.live.darling.data.model.room.RoomModeCategory
import com.live.darling.data.model.room.RoomModeCategoryAndConfig
import com.live.darling.data.model.room.RoomModeConfig
import com.live.darling.data.model.room.RoomPerm
import app.live.room.StateHolder

class RoomStateProvider : StateHolder {
    override fun categoryState(): androidx.compose.runtime.MutableState<List<RoomModeCategoryAndConfig>> {
        return androidx.compose.runtime.mutableStateOf(
            b2.c_2.e(
                RoomModeCategoryAndConfig(
                    category = RoomModeCategory(
                        id = 0L,
                        name = "test1",
                        status = 1,
                        createAt = null
                    ),
                    configs = b2.c_2.e(RoomModeConfig(name = "tx1"))
                )
            )
        )
    }

    override fun tagState(): androidx.compose.runtime.MutableState<com.live.darling.data.model.room.RoomTag> {
        return androidx.compose.runtime.mutableStateOf(
            com.live.darling.data.model.room.RoomTag(
                id = 1L,
                name = "ABC"
            )
        )
    }

    /**
     * Array(3) yields three tags with ids 0, 1 and 2, all named "ABC". They are spread into one
     * snapshot list that the caller can then mutate.
     */
    override fun getTags(): androidx.compose.runtime.snapshots.SnapshotStateList<com.live.darling.data.model.room.RoomTag> {
        return mutableStateListOf(
            *Array(3) { idx ->
                com.live.darling.data.model.room.RoomTag(
                    id = idx.toLong(),
                    name = "ABC"
                )
            }
        )
    }

    override fun permissionState(): androidx.compose.runtime.MutableState<RoomPerm> {
        return androidx.compose.runtime.mutableStateOf(RoomPerm.ROOM_PERM_OPEN)
    }

    override fun aliasState(): androidx.compose.runtime.MutableState<String> {
        return androidx.compose.runtime.mutableStateOf("adasd")
    }

    override fun intState(): androidx.compose.runtime.MutableState<Int> {
        return androidx.compose.runtime.mutableStateOf(0)
    }

    override fun modeConfig(): androidx.compose.runtime.MutableState<RoomModeConfig> {
        return modeConfigState
    }

    /**
     * Initialised at construction with a default RoomModeConfig. Declaring it after modeConfig is
     * harmless, since no initialiser before it calls that method.
     */
    val modeConfigState = androidx.compose.runtime.mutableStateOf(RoomModeConfig())
}
