/*
 * Loads the room tag list and replaces the contents of the view model's eventFlow2 with it.
 */
package app.live.room

import com.dalrarel.feature.live.chat.viewmodel.RoomSettingsViewModel
import com.live.darling.data.model.SuccessResponseResult

class RoomSettingsLoad(private val viewModel: RoomSettingsViewModel) {
    suspend operator fun invoke() {
        when(val result = viewModel.roomApi.getRoomTags()) {
            is SuccessResponseResult -> {
                // Clearing first avoids duplicates on reload. A failed call keeps the old tags.
                result.value.also { list -> viewModel.eventFlow2.clear(); viewModel.eventFlow2.addAll(list) }
            }
            else -> {}
        }
    }
}
