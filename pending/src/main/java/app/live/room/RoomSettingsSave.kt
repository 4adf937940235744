package app.live.room

import com.dalrarel.feature.live.chat.viewmodel.RoomSettingsViewModel
import com.live.darling.data.model.SuccessResponseResult

class RoomSettingsSave(
    private val viewModel: RoomSettingsViewModel,
    private val permState: RoomSettingsAction
) {
    suspend operator fun invoke() {
        val roomId = viewModel
            .getRoomSession()
            ?.roomDetail
            ?.room_info
            ?.roomId

        // Without a room ID no request is sent; the user only gets a text message.
        if (roomId == null) {
            viewModel.sendTextAction("room ID was null!")
            return
        }

        // permState must be a SeatPermEvent; any other action throws ClassCastException here.
        viewModel
            .roomRepository
            .updateSeatPerm(roomId, (permState as SeatPermEvent).perm)
            .also { it.handleError() }
            .also {
                if (it is SuccessResponseResult) {
                    it.value.also { detail ->
                        viewModel.seatPerm.value = permState.perm
                        viewModel
                            .getRoomSession()
                            ?.roomDetail
                            ?.room_settings
                            ?.copy(
                                seatPerm = permState.perm
                            )
                            ?.also {
                                // The session's settings get a copy with the new perm, tagged with
                                // the server's settings timestamp.
                                viewModel
                                    .getRoomSession()
                                    ?.updateRoomSettings(
                                        detail.roomSettingTimestamp,
                                        it
                                    )
                            }
                        // Emitted only after a successful update.
                        viewModel.emitState(ResetState.INSTANCE)
                    }
                }
            }.printOnError("RoomSettingsViewModel")
    }
}
