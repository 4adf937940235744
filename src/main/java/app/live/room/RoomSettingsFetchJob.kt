/*
 * Sends the seat score switch for the current room, applies any returned room settings to the user
 * info, and emits whether the change succeeded; a CancellationException error emits nothing.
 */
package app.live.room

import androidx.compose.material3.A3
import com.dalrarel.feature.live.chat.viewmodel.RoomMoreViewModel
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import java.util.concurrent.CancellationException

internal suspend fun RoomMoreViewModel.fetchRoomSettings(isOpen: Boolean) {
    // With no user info the room id falls back to 0L and the request is still sent.
    val roomId = userInfoLazy?.roomId ?: 0L
    val result = repository.setSeatScoreSwitch(roomId, isOpen)
    when (result) {
        is SuccessResponseResult -> {
            val data = result.value
            data.roomSettings?.let { roomSettings ->
                userInfoLazy?.updateRoomSettings(data.timestamp, roomSettings)
            }
            emitState(MicScoreStateResult.ChangeMicScoreStateResult(true))
        }

        is ErrorResponseResult -> {
            if (result.exception !is CancellationException) {
                val exception = result.exception
                emitState(MicScoreStateResult.ChangeMicScoreStateResult(false))
            }
        }

        else -> {}
    }
    result.A3()
}
