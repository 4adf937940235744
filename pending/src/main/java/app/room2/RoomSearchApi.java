package app.room2;

import com.live.darling.data.model.ListResult;
import com.live.darling.data.model.Page;
import com.live.darling.data.model.ResponseResult;
import com.live.darling.data.model.room.RoomInfo;

import w10.d_2;

public interface RoomSearchApi {
    /**
     * This call takes no Page and a raw d_2, so its result type is open.
     */
    Object getHomeRooms(d_2 continuation);

    Object getRoomListPage(Page page, d_2<? super ResponseResult<ListResult<RoomInfo>>> continuation);

    /**
     * tagId is a boxed Long and so may be null.
     */
    Object searchRooms(Page page, Long tagId, d_2<? super ResponseResult<ListResult<RoomInfo>>> continuation);
}
