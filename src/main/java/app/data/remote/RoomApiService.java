/*
 * Declares room-related remote calls as Kotlin suspend functions seen from Java: each takes a
 * Continuation and returns Object, either the result or a suspension marker.
 */
package app.data.remote;

import com.live.darling.data.model.ListResult;
import com.live.darling.data.model.Page;
import com.live.darling.data.model.ResponseResult;
import com.live.darling.data.model.mainpage.RoomCategory;
import com.live.darling.data.model.room.RoomInfo;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * 房间相关接口
 */
public interface RoomApiService {

    void clearCache();
    
    /**
     * The category list arrives wrapped in ResponseResult, the same envelope the other calls use.
     */
    Object getRoomCategories(Continuation<? super ResponseResult<? extends List<RoomCategory>>> continuation);
    
    Object getRoomInfo(Continuation<? super ResponseResult<RoomInfo>> continuation);

    /**
     * 分页获取房间列表
     */
    Object getRoomList(long categoryId, String cookie, Page page, Continuation<? super ResponseResult<ListResult<RoomInfo>>> continuation);
}
