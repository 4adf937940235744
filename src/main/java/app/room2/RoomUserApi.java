/*
 * Declares room user calls in the Kotlin suspend shape. banUser and unmuteUser take only a roomId
 * and name no user, while getRoomUsers pages through the room's users by Page.
 */
package app.room2;

import com.live.darling.data.model.ListResult;
import com.live.darling.data.model.Page;
import com.live.darling.data.model.ResponseResult;
import com.live.darling.data.model.room.RoomUserInfo;

import kotlin.coroutines.Continuation;

public interface RoomUserApi {
    Object banUser(long roomId, Continuation<? super ResponseResult<? extends Object>> continuation);

    Object unmuteUser(long roomId, Continuation<? super ResponseResult<? extends Object>> continuation);

    Object getRoomUsers(long roomId, Page page, Continuation<? super ResponseResult<ListResult<RoomUserInfo>>> continuation);
}
