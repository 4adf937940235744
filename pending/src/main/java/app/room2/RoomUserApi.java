package app.room2;

import com.live.darling.data.model.ListResult;
import com.live.darling.data.model.Page;
import com.live.darling.data.model.ResponseResult;
import com.live.darling.data.model.room.RoomUserInfo;

import w10.d_2;

/**
 * banUser and unmuteUser take only a roomId and no uid. RoomQueryApi.unbanUser takes a uid.
 */
public interface RoomUserApi {
    Object banUser(long roomId, d_2<? super ResponseResult<? extends Object>> continuation);

    Object unmuteUser(long roomId, d_2<? super ResponseResult<? extends Object>> continuation);

    Object getRoomUsers(long roomId, Page page, d_2<? super ResponseResult<ListResult<RoomUserInfo>>> continuation);
}
