package app.room2;

import com.live.darling.data.model.ListResult;
import com.live.darling.data.model.Page;
import com.live.darling.data.model.ResponseResult;
import com.live.darling.data.model.room.RoomInfo;

import kotlin.coroutines.Continuation;

public interface RoomSearchApi {
    /**
     * This call takes no Page and a raw Continuation, so its result type is open.
     */
    Object getHomeRooms(Continuation continuation);

    Object getRoomListPage(Page page, Continuation<? super ResponseResult<ListResult<RoomInfo>>> continuation);

    /**
     * tagId is a boxed Long and so may be null.
     */
    Object searchRooms(Page page, Long tagId, Continuation<? super ResponseResult<ListResult<RoomInfo>>> continuation);
}
