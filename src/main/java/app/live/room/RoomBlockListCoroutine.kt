/*
 * Fetches room status through the view model's repository. Whatever the outcome, the response is
 * then passed on with a "RoomBlockListViewModel" tag.
 */
package app.live.room

import androidx.compose.material3.z3
import androidx.compose.material3.o0_2
import com.dalrarel.feature.live.chat.viewmodel.RoomBlockListViewModel
import com.live.darling.data.model.SuccessResponseResult

internal suspend fun RoomBlockListViewModel.fetchRoomBlockList(roomId: Long) {
    val response = repository.getRoomStatus()
    if (response is SuccessResponseResult) {
        response.value
    }
    response.z3("RoomBlockListViewModel")
}
