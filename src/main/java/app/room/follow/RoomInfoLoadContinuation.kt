/*
 * Fetches one room's info and, on success, emits it wrapped in a CreateRoomLoadState. The response
 * then goes to z3 either way.
 */
package app.room.follow

import androidx.compose.material3.z3
import com.dalrarel.live.app.ui.me.viewmodel.FollowRoomViewModel
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.RoomInfo
import androidx.compose.material3.o0_2
import ui.observable.ObservableList

suspend fun loadRoomInfo(event: FollowLoadMore, viewModel: FollowRoomViewModel) {
    val response = viewModel.api.getRoomInfo(event.roomId)
    if (response is SuccessResponseResult) {
        val body = response.value
        val obs = ObservableList<RoomInfo>(0)
        // A null body leaves the list empty, but the state is still emitted.
        body?.let(obs::addWithNotify)
        viewModel.emitState(CreateRoomLoadState(obs))
    }
    response.z3("FollowRoomViewModel")
}
