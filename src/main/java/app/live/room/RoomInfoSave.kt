/*
 * Saves the room announcement to the server and, on success, mirrors it into the cached room
 * session before asking the UI to refresh. The room ID and announcement are read from view model
 * state before the request is sent.
 */
package app.live.room

import androidx.compose.material3.A3
import androidx.compose.material3.z3
import com.dalrarel.feature.live.chat.viewmodel.RoomSettingsViewModel
import com.live.darling.data.model.SuccessResponseResult

class RoomInfoSave(private val viewModel: RoomSettingsViewModel) {
    suspend operator fun invoke() {
        // Both values are captured before the suspend call, so edits made while it runs are not
        // part of this save.
        val roomId = viewModel.roomIdState.longValue
        val announcement = viewModel.announcement.value
        // Only the announcement argument is set; the two trailing fields are passed as null.
        viewModel.roomRepository
            .updateRoomDetail(
                roomId,
                announcement,
                null,
                null
            )
            .also { it.A3() }
            .also {
                // The session's room info is copied with its name set to the announcement and
                // written back with the server's room info timestamp. Without a session nothing is
                // copied, but RefreshEvent is still emitted.
                if (it is SuccessResponseResult) {
                    it.value.also { detail ->
                        viewModel
                            .getRoomSession()
                            ?.roomDetail
                            ?.room_info
                            ?.copy(
                                name = announcement
                            )
                            ?.also {
                                viewModel
                                    .getRoomSession()
                                    ?.updateRoomInfo(
                                        detail.roomInfoTimestamp,
                                        it
                                    )
                            }
                        viewModel.emitState(RefreshEvent.INSTANCE)
                    }
                }
            }.z3("RoomSettingsViewModel")

    }
}
