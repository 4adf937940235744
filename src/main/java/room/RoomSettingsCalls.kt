/*
 * Wraps the room settings RPCs of LiveRpcService as suspend functions. Each one sends a single
 * request with the RPC_REASON_NONE reason, two null arguments, middle priority and an empty final
 * string, then maps the proto response through awaitResult into the app's models. RoomMapper
 * converts room info, settings and users, and AppConfig converts pages. updateRoomDetail chains up
 * to three calls in a fixed order and stops at the first failure. The object keeps no mutable
 * state, so its calls may run in any order.
 */
package room

import app.cache.AppConfig
import app.proto.ChangeRoomPermReq
import app.proto.ChangeRoomPermRsp
import app.proto.ChangeSeatPermReq
import app.proto.ChangeSeatPermRsp
import app.proto.DeleteRoomCustomTagReq
import app.proto.DeleteRoomCustomTagResp
import app.proto.ListOnlineUserReq
import app.fileupload.FileUploadRepository
import app.fileupload.ProviderUploadSource
import app.fileupload.UploadScene
import app.proto.ListOnlineUserRsp
import app.proto.ListRoomAdminRequest
import app.proto.ListRoomAdminRsp
import app.proto.LiveRpcService
import app.proto.ModifyRoomCustomTagReq
import app.proto.ModifyRoomCustomTagResp
import app.proto.SetRoomBackgroundReq
import app.proto.SetRoomBackgroundRsp2
import app.proto.SetRoomCoverReq
import app.proto.SetRoomCoverRsp
import app.proto.SetRoomIntroReq
import app.proto.SetRoomIntroRsp
import app.proto.SetRoomNameReq
import app.proto.SetRoomNameRsp
import app.room2.RoomMapper
import app.room2.awaitResult
import com.dalrarel.biz.proto.RoomPerm as ProtoRoomPerm
import com.dalrarel.biz.proto.SeatPerm as ProtoSeatPerm
import com.live.darling.data.model.ListResult
import com.live.darling.data.model.Page
import com.live.darling.data.model.ResponseResult
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.RoomDetail
import com.live.darling.data.file.data.PictureInfo
import com.live.darling.data.model.file.FileUploadInfo
import com.live.darling.data.model.room.RoomPerm
import com.live.darling.data.model.room.RoomTag
import com.live.darling.data.model.room.SetRoomBackgroundRsp
import com.live.darling.data.model.room.RoomUserInfo
import com.live.darling.data.model.room.SeatPerm
import com.live.darling.libs.raynet.base.publish.Priority
import com.live.darling.libs.scommon.RPCReason

/** The room-settings RPCs RoomCoverRepository answers RoomSettingsApi with (LiveRoom.SetRoomName, ...). */
object RoomSettingsCalls {
    /**
     * The reason code passed to each LiveRpcService call below, read once when the object is
     * initialised.
     */
    private val reason = RPCReason.RPC_REASON_NONE.value

    /** Sets each part given (name, intro, cover), one call each; the answer is the room info of the last. */
    @JvmStatic
    suspend fun updateRoomDetail(api: LiveRpcService, roomId: Long, name: String?, intro: String?, cover: String?): ResponseResult<RoomDetail> {
        // Starts as a success holding an empty RoomDetail, so a call with all three parts null
        // returns that empty detail without sending any RPC.
        var result: ResponseResult<RoomDetail> = SuccessResponseResult(RoomDetail())
        // The name goes first; the room info from its response (null when absent) and its
        // timestamp replace the empty starting detail.
        if (name != null) result = api.setRoomName(SetRoomNameReq(roomId, name), reason, null, null, Priority.MIDDLE, "")
            .awaitResult { it: SetRoomNameRsp -> RoomDetail(it.room_info?.let(RoomMapper::toRoomInfo), it.timestamp) }
        // The intro is sent only if nothing before it failed. For example, when a name and an
        // intro are given and the name call fails, the intro call is skipped and that failure is
        // returned. An intro-only update still runs, since the starting result is a success.
        if (intro != null && result is SuccessResponseResult) result = api.setRoomIntro(SetRoomIntroReq(roomId, intro), reason, null, null, Priority.MIDDLE, "")
            .awaitResult { it: SetRoomIntroRsp -> RoomDetail(it.room_info?.let(RoomMapper::toRoomInfo), it.timestamp) }
        // The cover follows the same rule, so a successful result holds the room info and
        // timestamp of the last call made; earlier room infos are dropped.
        if (cover != null && result is SuccessResponseResult) result = api.setRoomCover(SetRoomCoverReq(roomId, cover), reason, null, null, Priority.MIDDLE, "")
            .awaitResult { it: SetRoomCoverRsp -> RoomDetail(it.room_info?.let(RoomMapper::toRoomInfo), it.timestamp) }
        return result
    }

    /**
     * Maps the app permission to the proto one by its value, falling back to ROOM_PERM_NONE when
     * the proto has no such value, and sends a null password as an empty string. The answer fills
     * only the room settings and their timestamp.
     */
    @JvmStatic
    suspend fun updateRoomPerm(api: LiveRpcService, roomId: Long, perm: RoomPerm, password: String?): ResponseResult<RoomDetail> =
        api.changeRoomPerm(ChangeRoomPermReq(roomId, ProtoRoomPerm.fromValue(perm.value) ?: ProtoRoomPerm.ROOM_PERM_NONE, password ?: ""),
            reason, null, null, Priority.MIDDLE, "")
            .awaitResult { it: ChangeRoomPermRsp -> RoomDetail(room_settings = it.room_settings?.let(RoomMapper::toRoomSettings), roomSettingTimestamp = it.timestamp) }

    /**
     * Maps the seat permission by value in the same way, falling back to SEAT_PERM_NONE. The
     * answer again fills only the room settings and their timestamp.
     */
    @JvmStatic
    suspend fun updateSeatPerm(api: LiveRpcService, roomId: Long, perm: SeatPerm): ResponseResult<RoomDetail> =
        api.changeSeat(ChangeSeatPermReq(roomId, ProtoSeatPerm.fromValue(perm.value) ?: ProtoSeatPerm.SEAT_PERM_NONE), reason, null, null, Priority.MIDDLE, "")
            .awaitResult { it: ChangeSeatPermRsp -> RoomDetail(room_settings = it.roomSettings?.let(RoomMapper::toRoomSettings), roomSettingTimestamp = it.timestamp) }

    /** One page of the room's members (LiveRoom.ListOnlineUser). */
    @JvmStatic
    suspend fun roomUsers(api: LiveRpcService, roomId: Long, page: Page): ResponseResult<ListResult<RoomUserInfo>> =
        api.listOnlineUser(ListOnlineUserReq(AppConfig.toProtoPage(page), roomId), reason, null, null, Priority.MIDDLE, "")
            .awaitResult { it: ListOnlineUserRsp ->
                val users = it.room_user_infos.map { user -> RoomMapper.toRoomUserInfo(user, it.user_privileges[user.userInfo?.real_uid]) }
                // Each user's privileges were looked up by real_uid, which gives null when the
                // user has no userInfo or no entry. The page is merged only when the response
                // carries one, from the response page, the requested page and the count of users
                // on this page; otherwise the result's page is null.
                ListResult(it.page?.let { p -> AppConfig.mergePage(p, page, users.size) }, users)
            }

    /** The room's admins (LiveRoom.ListRoomAdmin): the settings' admin row and list (the list the user card's admin toggle edits). */
    @JvmStatic
    suspend fun admins(api: LiveRpcService, roomId: Long): ResponseResult<List<RoomUserInfo>> =
        api.listRoomAdmin(ListRoomAdminRequest(roomId), reason, null, null, Priority.MIDDLE, "")
            .awaitResult { it: ListRoomAdminRsp -> it.adminList.map { user -> RoomMapper.toRoomUserInfo(user, it.userPrivileges[user.userInfo?.real_uid]) } }

    /** The room's custom tag (LiveRoom.ModifyRoomCustomTag: the tag's config id; a cleared tag LiveRoom.DeleteRoomCustomTag); the answer is the room info's timestamp. */
    @JvmStatic
    suspend fun setRoomTag(api: LiveRpcService, roomId: Long, tag: RoomTag?): ResponseResult<Long> =
        if (tag == null) api.deleteRoomCustomTag(DeleteRoomCustomTagReq(roomId), reason, null, null, Priority.MIDDLE, "")
            .awaitResult { it: DeleteRoomCustomTagResp -> it.timestamp }
        else api.modifyRoomCustomTag(ModifyRoomCustomTagReq(tag?.id ?: 0L, roomId), reason, null, null, Priority.MIDDLE, "")
            .awaitResult { it: ModifyRoomCustomTagResp -> it.timestamp }

    /** The room's background, one of the backgrounds on offer (LiveRoom.SetRoomBackground: its goods id); the answer has no fields. */
    @JvmStatic
    suspend fun setRoomBackground(api: LiveRpcService, roomId: Long, backgroundId: Long): ResponseResult<SetRoomBackgroundRsp> =
        api.setRoomBackground(SetRoomBackgroundReq(roomId, goodsId = backgroundId), reason, null, null, Priority.MIDDLE, "")
            .awaitResult { _: SetRoomBackgroundRsp2 -> SetRoomBackgroundRsp() }

    /** A picture for the room (its cover), uploaded in the room cover scene; the answer carries its url. */
    @JvmStatic
    suspend fun uploadPicture(files: FileUploadRepository, picture: PictureInfo): ResponseResult<FileUploadInfo> =
        files.uploadImage(ProviderUploadSource(picture), UploadScene.RoomCoverScene.INSTANCE) { _, _ -> }
}
