/*
 * Saves a seat permission for the current room. On success, it applies the permission to the view
 * model's seat permission state and the cached room settings, then emits ResetState.
 */
package app.live.room

import androidx.compose.material3.A3
import androidx.compose.material3.z3
import com.dalrarel.feature.live.chat.viewmodel.RoomSettingsViewModel
import com.live.darling.data.model.SuccessResponseResult

class RoomSettingsSave(
    private val viewModel: RoomSettingsViewModel,
    private val permState: ErrorState
) {
    suspend operator fun invoke() {
        // The room ID comes from the cached session, not from view model state. It is null when
        // the session, room detail or room info is missing.
        val roomId = viewModel
            .getRoomSession()
            ?.roomDetail
            ?.room_info
            ?.roomId

        // A null ID stops the save before any request, and only a text message is sent.
        if (roomId == null) {
            viewModel.sendTextAction("room ID was null!")
            return
        }

        // permState must be a SeatPermEvent, or the cast throws before the request. After the cast
        // it is smart-cast, so later lines read perm directly.
        viewModel
            .roomRepository
            .updateSeatPerm(roomId, (permState as SeatPermEvent).perm)
            .also { it.A3() }
            .also {
                if (it is SuccessResponseResult) {
                    it.value.also { detail ->
                        viewModel.seatPermState.value = permState.perm
                        // The copy keeps every other setting, replaces only seat_perm, and is
                        // stored with the server's settings timestamp. The local seat permission
                        // state is set even when the session is missing.
                        viewModel
                            .getRoomSession()
                            ?.roomDetail
                            ?.room_settings
                            ?.copy(
                                seat_perm = permState.perm
                            )
                            ?.also {
                                viewModel
                                    .getRoomSession()
                                    ?.updateRoomSettings(
                                        detail.roomSettingTimestamp,
                                        it
                                    )
                            }
                        viewModel.emitState(ResetState.INSTANCE)
                    }
                }
            }.z3("RoomSettingsViewModel")
    }
}
