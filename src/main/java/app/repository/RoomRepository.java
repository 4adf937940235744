/*
 * Declares room operations: leaving the room, a flow of room state, and a suspending fetch of
 * RoomInfo.
 */
package app.repository;

import com.live.darling.data.model.ResponseResult;
import com.live.darling.data.model.room.RoomInfo;

import kotlinx.coroutines.flow.Flow;

public interface RoomRepository {

    void leaveRoom();

    Flow observeRoomState();

    /**
     * This is the Kotlin suspend form, in which the result arrives through the continuation.
     */
    Object fetchRoomInfo(kotlin.coroutines.Continuation<? super ResponseResult<RoomInfo>> continuation);
}
