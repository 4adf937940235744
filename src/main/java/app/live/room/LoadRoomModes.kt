/*
 * Loads the room mode categories, publishes them as list state, and selects the category index and
 * config that match the room's current mode. Matching compares each config's publish id with the
 * one in the mode stored in modeConfigLazy. When nothing matches or that store is null, it falls
 * back to index 0 and the first config of the first category, or a default config if the list is
 * empty. Any error other than cancellation publishes an error list state instead.
 */
package app.live.room

import androidx.compose.material3.A3
import com.dalrarel.feature.live.chat.viewmodel.RoomModeViewModel
import com.live.darling.data.model.ErrorResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.RoomModeCategoryAndConfig
import com.live.darling.data.model.room.RoomModeConfig
import com.live.darling.data.model.room.RoomModeInfo
import app.chat4.TimeObject
import java.util.concurrent.CancellationException

class LoadRoomModes(
    private val viewModel: RoomModeViewModel
) {
    suspend operator fun invoke() {
        val result = viewModel.repository.getRoomModes()
        result.A3()
        (result as? SuccessResponseResult<List<RoomModeCategoryAndConfig>>)?.let {
            val v = it.value
            viewModel.modeState.value = ModeListState(v)
            var hit = false
            val currentModeTimeObject = viewModel.modeConfigLazy
            // Select the config matching the current room mode; a match in a later category overrides an earlier one
            for ((i, modeAndConfig) in v.withIndex()) {
                for (config in modeAndConfig.roomModeConfigs) {
                    if (currentModeTimeObject != null && config.roomModePublishId
                        == (currentModeTimeObject.roomModeFlow.value as TimeObject<RoomModeInfo>).data.roomModePublishId) {
                        viewModel.indexState.value = i
                        hit = true
                        viewModel.configState.value = config
                        break
                    }
                }
            }
            if (!hit) {
                viewModel.indexState.value = 0
                val config = v.firstOrNull()?.roomModeConfigs?.
                firstOrNull() ?: RoomModeConfig()
                viewModel.configState.value = config
            }
        }
        (result as? ErrorResponseResult<*>)?.let {
            if (it.exception is CancellationException) {
                return@let
            }
            it.exception
            viewModel.modeState.value = ModeListErrorState()
        }
    }
}
