package room;

import app.fileupload.FileUploadRepository;
import app.proto.BizRpcClient;
import app.proto.LiveStub;
import app.room2.RoomSettingsApi;
import com.live.darling.data.file.data.PictureInfo;
import com.live.darling.data.model.ErrorResponseResult;
import com.live.darling.data.model.ListResult;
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

/**
 * The room settings repository AppComponent provides (provider 26) for the room view models: the
 * RoomSettingsApi they take, over the room service's RPCs (RoomSettingsCalls) on the client's host.
 */
public final class RoomCoverRepository implements RoomSettingsApi {
    public final LiveStub client;
    public final FileUploadRepository fileUploadRepository;
    private final BizRpcClient room;

    public RoomCoverRepository(LiveStub client, FileUploadRepository fileUploadRepository) {
        this.client = client;
        this.fileUploadRepository = fileUploadRepository;
        this.room = new BizRpcClient(client.host, client.tag, client.path, client.connectionType);
    }

    @Override
    public Object updateRoomDetail(long roomId, String name, String intro, String cover, Continuation<? super ResponseResult<RoomDetail>> continuation) {
        return RoomSettingsCalls.updateRoomDetail(room, roomId, name, intro, cover, continuation);
    }

    @Override
    public Object updateRoomPerm(long roomId, RoomPerm roomPerm, String password, Continuation<? super ResponseResult<RoomDetail>> continuation) {
        return RoomSettingsCalls.updateRoomPerm(room, roomId, roomPerm, password, continuation);
    }

    @Override
    public Object updateSeatPerm(long roomId, SeatPerm seatPerm, Continuation<? super ResponseResult<RoomDetail>> continuation) {
        return RoomSettingsCalls.updateSeatPerm(room, roomId, seatPerm, continuation);
    }

    @Override
    public Object getRoomUserList(long roomId, Page page, Continuation<? super ResponseResult<ListResult<RoomUserInfo>>> continuation) {
        return RoomSettingsCalls.roomUsers(room, roomId, page, continuation);
    }

    @Override
    public Object getOnlineUsers(long roomId, Continuation<? super ResponseResult<? extends List<RoomUserInfo>>> continuation) {
        return RoomSettingsCalls.onlineUsers(room, roomId, continuation);
    }

    // Not written yet (no job reaches them): the room tag, background, block list and upload calls.
    @Override
    public Object addRoomTag(long roomId, RoomTag roomTag, Continuation<? super ResponseResult<Long>> continuation) {
        return new ErrorResponseResult<Long>(new UnsupportedOperationException("addRoomTag"));
    }

    @Override
    public SuccessResponseResult getRoomStatus() {
        throw new UnsupportedOperationException("getRoomStatus");
    }

    @Override
    public SuccessResponseResult<ListResult<RoomUserInfo>> getRoomSummary(Page page) {
        throw new UnsupportedOperationException("getRoomSummary");
    }

    @Override
    public Object setRoomBackground(long roomId, long backgroundId, Continuation<? super ResponseResult<SetRoomBackgroundRsp>> continuation) {
        return new ErrorResponseResult<SetRoomBackgroundRsp>(new UnsupportedOperationException("setRoomBackground"));
    }

    @Override
    public Object uploadBackground(PictureInfo pictureInfo, Continuation<? super ResponseResult<com.live.darling.data.model.file.FileUploadInfo>> continuation) {
        return new ErrorResponseResult<Object>(new UnsupportedOperationException("uploadBackground"));
    }
}
