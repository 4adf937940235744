/*
 * Applies each score-switch event to the current room. A copy of room_settings with
 * seat_score_switch taken from the event is passed, together with the event timestamp, to
 * updateRoomSettings.
 */
package app.live.room2

import app.events2.NotifyUserScoreSwitchEvent
import kotlinx.coroutines.flow.Flow
import app.room.RoomManager
import app.viewmodel.ViewModelHost

internal suspend fun roomSettingsUpdateJob(
    checkSafeMode: Flow<NotifyUserScoreSwitchEvent>
) {
    // The event is dropped if the session, view model, room detail or room settings is missing.
    checkSafeMode.collect { event ->
        (RoomManager.instance.currentSession as? ViewModelHost)?.roomInfoViewModel
            ?.let { viewModel ->
                viewModel.roomDetail?.room_settings?.copy(
                    seat_score_switch = event.switchOn
                )?.also {
                    viewModel.updateRoomSettings(
                        event.timestamp,
                        it
                    )
                }
            }
    }
}
