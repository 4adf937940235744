/*
 * Keeps the room's access permission, which starts as ROOM_PERM_OPEN. It applies RoomAccessChange
 * events by launching roomPermissionUpdate with the action.
 */
package com.dalrarel.feature.live.chat.viewmodel

import androidx.compose.runtime.MutableState
import app.room2.RoomSettingsApi
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import com.live.darling.data.model.room.RoomPerm
import kotlin.coroutines.EmptyCoroutineContext
import app.live.room.BaseEvent
import app.live.room.RoomAccessChange
import app.live.room.roomPermissionUpdate

class RoomPermissionViewModel(
    val repository: RoomSettingsApi,
) : BaseViewModel<ViewEvent, BaseViewState>() {

    val permissionState: MutableState<RoomPerm> = androidx.compose.runtime.mutableStateOf(RoomPerm.ROOM_PERM_OPEN)

    override fun handleEvent(event: ViewEvent) {
        // Events must be BaseEvent, or the cast throws ClassCastException. Other BaseEvents are
        // ignored.
        when (val action = event as BaseEvent) {
            is RoomAccessChange -> {
                launchWithContext(EmptyCoroutineContext) { roomPermissionUpdate(action) }
            }

            else -> {}
        }
    }

    var version = 0L
}
