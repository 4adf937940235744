/*
 * Declares calls that edit a room's tags, text, permissions and background, and that list its
 * users. Most follow the Kotlin suspend shape, where a trailing Continuation receives a
 * ResponseResult and an Object is returned. The nested DefaultArgs supplies updateRoomDetail with
 * null for the text arguments a caller leaves out.
 */
package app.room2;

import com.live.darling.data.file.data.PictureInfo;
import com.live.darling.data.model.ListResult;
import com.live.darling.data.model.file.FileUploadInfo;
import com.live.darling.data.model.Page;
import com.live.darling.data.model.ResponseResult;
import com.live.darling.data.model.SuccessResponseResult;
import com.live.darling.data.model.room.RoomDetail;
import com.live.darling.data.model.room.RoomPerm;
import com.live.darling.data.model.room.RoomTag;
import com.live.darling.data.model.room.RoomUserInfo;
import com.live.darling.data.model.room.SeatPerm;
import com.live.darling.data.model.room.SetRoomBackgroundRsp;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface RoomSettingsApi {
    Object addRoomTag(long roomId, RoomTag roomTag, Continuation<? super ResponseResult<Long>> continuation);

    Object getOnlineUsers(long roomId, Continuation<? super ResponseResult<? extends List<RoomUserInfo>>> continuation);

    Object getRoomUserList(long roomId, Page page, Continuation<? super ResponseResult<ListResult<RoomUserInfo>>> continuation);

    /**
     * getRoomStatus and getRoomSummary return a result directly and take no Continuation.
     */
    ResponseResult getRoomStatus();

    /**
     * Takes a Page but no roomId, and answers synchronously.
     */
    ResponseResult<ListResult<RoomUserInfo>> getRoomSummary(Page page);

    Object setRoomBackground(long roomId, long backgroundId, Continuation<? super ResponseResult<SetRoomBackgroundRsp>> continuation);

    Object updateRoomDetail(long roomId, String name, String intro, String cover, Continuation<? super ResponseResult<RoomDetail>> continuation);

    /**
     * The password travels with the new RoomPerm, and the call answers with a RoomDetail, as
     * updateRoomDetail and updateSeatPerm do.
     */
    Object updateRoomPerm(long roomId, RoomPerm roomPerm, String password, Continuation<? super ResponseResult<RoomDetail>> continuation);

    Object updateSeatPerm(long roomId, SeatPerm seatPerm, Continuation<? super ResponseResult<RoomDetail>> continuation);

    /**
     * The result carries the uploaded file's url.
     */
    Object uploadBackground(PictureInfo pictureInfo, Continuation<? super ResponseResult<FileUploadInfo>> continuation);

    /**
     * Holds the default-argument entry point for updateRoomDetail; callers pass a bit mask telling
     * which trailing strings were omitted.
     */
    public static final class DefaultArgs {
        // Each set bit of mask replaces the matching string argument with null.
        public static Object updateRoomDetail$default(RoomSettingsApi roomSettingsApi, long roomId, String name, String intro, String cover, Continuation continuation, int mask) {
            // For example, mask 6 (2 | 4) passes null for name and intro but keeps cover, and mask
            // 14 nulls all three. Bit value 1 matches roomId's position and has no effect, because
            // roomId is always forwarded.
            return roomSettingsApi.updateRoomDetail(roomId, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : intro,
                    (mask & 8) != 0 ? null : cover, continuation);
        }
    }
}
