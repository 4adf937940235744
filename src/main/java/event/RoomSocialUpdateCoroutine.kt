/*
 * Looks up the current room id, using 0 when the session is not a ViewModelHost or has no room
 * data, sends it with uid to the repository, and emits OnLikeUser only on success.
 */
package event

import com.dalrarel.feature.live.chat.viewmodel.game.RoomSocialViewModel
import app.room.RoomManager
import app.room3.RoomDataProvider
import app.viewmodel.ViewModelHost

suspend fun RoomSocialViewModel.RoomSocialUpdateCoroutine(uid: Long){
    val roomView = RoomManager.instance.currentSession;
    var roomId = 0L
    if (roomView is ViewModelHost){
        val viewModel: RoomDataProvider? = roomView.roomInfoViewModel
        if (viewModel != null) {
            roomId = viewModel.roomId ?: 0L
        }
    }
    this.repository.fetchResponse(uid, roomId).onSuccess {
        emitState(UserEvent.OnLikeUser(uid))
    }

}
