package app.repository;

import com.live.darling.data.model.ResponseResult;
import com.live.darling.data.model.room.RoomInfo;

import app.sharing.d0_2;

/**
 * Leaving a room, observing room state and fetching room info.
 */
public interface RoomRepository {

    void leaveRoom();

    d0_2 observeRoomState();

    Object fetchRoomInfo(kotlin.coroutines.Continuation<? super ResponseResult<RoomInfo>> continuation);
}
