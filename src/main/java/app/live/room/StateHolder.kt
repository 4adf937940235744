package app.live.room

import androidx.compose.runtime.MutableState
import com.live.darling.data.model.room.RoomPerm

interface StateHolder {

    /**
     * One snapshot state, so Compose readers recompose when it changes.
     */
    val permissionState: MutableState<RoomPerm>
}
