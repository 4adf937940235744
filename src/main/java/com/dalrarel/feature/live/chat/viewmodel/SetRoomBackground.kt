/*
 * Sends the chosen background to the server for the current room; on success it emits
 * BackgroundSetSuccess and passes any returned room info to the active session's room-info view
 * model, and on one specific refusal code it emits BackgroundInvalid.
 */
package com.dalrarel.feature.live.chat.viewmodel

import androidx.compose.material3.A3
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SpecialNetCode
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.libs.wire.publish.NetException
import app.room.RoomManager
import app.viewmodel.ViewModelHost

public suspend fun BackgroundViewModel.setRoomBackground() {
    val roomId = roomId
    // Does nothing when no background is chosen.
    val topic = backgroundUrl.value ?: return
    val response =
        settings.setRoomBackground(roomId, topic.id)
    when (response) {
        is SuccessResponseResult -> {
            emitState(BackgroundState.BackgroundSetSuccess)
            val roomInfo = response.value.roomInfo
            val timeStamp = response.value.timestamp
            if (roomInfo != null) {
                // The room-info update is skipped when the current session is not a ViewModelHost
                // or has no room-info view model.
                val viewModelHost = RoomManager.instance.currentSession as? ViewModelHost
                val viewModel = viewModelHost?.roomInfoViewModel
                viewModel?.updateRoomInfo(timeStamp,roomInfo)
            }
        }
        is ErrorResponseResult -> {
            // Errors with any other exception or code emit no state.
            if (response.exception is NetException &&
                (response.exception as NetException).code == SpecialNetCode.NOBILITY_NO_ALLOW_SET_BACKGROUND) {
                emitState(BackgroundState.BackgroundInvalid)

            }
        }
    }
    response.A3()
}
