/*
 * Declares single-room lookups and per-user room actions, each taking a trailing Continuation for
 * its ResponseResult in the Kotlin suspend shape.
 */
package app.room2;

import com.live.darling.data.model.ResponseResult;
import com.live.darling.data.model.room.RoomInfo;
import com.live.darling.data.model.room.RoomUserInfo;
import com.live.darling.data.model.user.UserOnlineStatus;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface RoomQueryApi {
    Object getRoomInfo(long roomId, Continuation<? super ResponseResult<RoomInfo>> continuation);

    Object getRoomUser(long roomId, long uid, Continuation<? super ResponseResult<RoomUserInfo>> continuation);

    /**
     * Checks many uids in one request and answers with a list of UserOnlineStatus, instead of one
     * call per user.
     */
    Object getUserOnlineStatus(List<Long> uids, Continuation<? super ResponseResult<? extends List<UserOnlineStatus>>> continuation);

    Object inviteUser(long roomId, long uid, Continuation<? super ResponseResult<? extends Object>> continuation);

    Object unbanUser(long roomId, long uid, Continuation<? super ResponseResult<? extends Object>> continuation);
}
