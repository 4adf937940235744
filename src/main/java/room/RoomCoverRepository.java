/*
 * Implements RoomSettingsApi by forwarding each suspend call to RoomSettingsCalls with one
 * BizRpcClient. That client is built in the constructor from the LiveStub's host, tag, path and
 * connection type, and every room RPC below shares it. Background pictures are uploaded through
 * the FileUploadRepository instead. The two block-list methods make no call and return an
 * ErrorResponseResult at once.
 */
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
    /**
     * Created once per repository and shared by every RPC method below.
     */
    private final BizRpcClient room;

    public RoomCoverRepository(LiveStub client, FileUploadRepository fileUploadRepository) {
        this.client = client;
        this.fileUploadRepository = fileUploadRepository;
        this.room = new BizRpcClient(client.host, client.tag, client.path, client.connectionType);
    }

    /**
     * Each Object-returning method is a Kotlin suspend function seen from Java. It returns either
     * the result or the coroutine suspended marker, passed straight through from
     * RoomSettingsCalls.
     */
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

    /**
     * Answered by RoomSettingsCalls.admins over the room client.
     */
    @Override
    public Object getOnlineUsers(long roomId, Continuation<? super ResponseResult<? extends List<RoomUserInfo>>> continuation) {
        return RoomSettingsCalls.admins(room, roomId, continuation);
    }

    /**
     * Forwarded to RoomSettingsCalls.setRoomTag; the Long comes from that call's result.
     */
    @Override
    public Object addRoomTag(long roomId, RoomTag roomTag, Continuation<? super ResponseResult<Long>> continuation) {
        return RoomSettingsCalls.setRoomTag(room, roomId, roomTag, continuation);
    }

    /*
     * The room block list (RoomBlockListViewModel): the room service has no block-list method (LiveRoom.KickOff
     * blocks, nothing lists), so both answer an error.
     */
    @Override
    public ResponseResult getRoomStatus() {
        // Returns at once without suspending, so callers get an error result wrapping
        // UnsupportedOperationException rather than a thrown exception.
        return new ErrorResponseResult<>(new UnsupportedOperationException("no room block-list call"));
    }

    @Override
    public ResponseResult<ListResult<RoomUserInfo>> getRoomSummary(Page page) {
        // The same error is returned for any page, whatever it holds.
        return new ErrorResponseResult<>(new UnsupportedOperationException("no room block-list call"));
    }

    @Override
    public Object setRoomBackground(long roomId, long backgroundId, Continuation<? super ResponseResult<SetRoomBackgroundRsp>> continuation) {
        return RoomSettingsCalls.setRoomBackground(room, roomId, backgroundId, continuation);
    }

    /**
     * Unlike the room calls, this one goes through fileUploadRepository rather than the room
     * client.
     */
    @Override
    public Object uploadBackground(PictureInfo pictureInfo, Continuation<? super ResponseResult<com.live.darling.data.model.file.FileUploadInfo>> continuation) {
        return RoomSettingsCalls.uploadPicture(fileUploadRepository, pictureInfo, continuation);
    }
}
