/*
 * Converts room protocol messages into the app's room model objects through stateless static
 * methods. toRoomDetail builds its info and settings with toRoomInfo and toRoomSettings.
 * toRoomState builds its seats with toSeatList and its scores with toUserScoreList. toSeatList
 * turns each occupied seat's user into a RoomUserInfo via toRoomUserInfo, which hands the user
 * itself to UserMappingKt.toBizUserInfo. Permission, role, RTC provider and tag style enums are
 * matched by protocol value through Companion.fromValue. All but tag style fall back to the enum's
 * first declared constant when no match is found.
 */
package app.room2;

import com.dalrarel.biz.proto.LiveStatus;
import com.dalrarel.biz.proto.RoomPerm;
import com.dalrarel.biz.proto.RoomTagStyle;
import com.dalrarel.biz.proto.RoomUserRole;
import com.dalrarel.biz.proto.RtcProvider;
import com.dalrarel.biz.proto.SeatPerm;
import com.dalrarel.biz.proto.SeatScoreSwitch;
import com.live.darling.data.model.game.CasualGameType;
import com.live.darling.data.model.room.RoomDetail;
import com.live.darling.data.model.room.RoomInfo;
import com.live.darling.data.model.room.RoomLevel;
import com.live.darling.data.model.room.RoomModeInfo;
import com.live.darling.data.model.room.RoomSettings;
import com.live.darling.data.model.room.RoomStateInfo;
import com.live.darling.data.model.room.RoomTag;
import com.live.darling.data.model.room.RoomType;
import com.live.darling.data.model.room.RoomUserInfo;
import com.live.darling.data.model.room.RtcToken;
import com.live.darling.data.model.room.SeatInfo;
import com.live.darling.data.model.room.SeatList;
import com.live.darling.data.model.room.UserScoreInfo;
import com.live.darling.data.model.room.UserScoreList;
import com.live.darling.data.model.user.BizUserInfo;

import java.util.ArrayList;

import app.proto.RoomDetail2;
import app.proto.RoomInfo2;
import app.proto.RoomLevel2;
import app.proto.RoomModeInfo2;
import app.proto.RoomSettings2;
import app.proto.RoomStateInfo2;
import app.proto.RoomTag2;
import app.proto.RoomUserInfo2;
import app.proto.RtcToken2;
import app.proto.SeatInfo2;
import app.proto.SeatList2;
import app.proto.UserScoreList2;

import app.user2.UserMappingKt;

import privilege.UsingPrivilege;

public final class RoomMapper {

    // Missing parts map to null, their timestamps to Long.MIN_VALUE.
    public static RoomDetail toRoomDetail(RoomDetail2 roomDetail) {
        RoomInfo2 roomInfo;
        RoomInfo2 roomInfoStamped;
        RoomLevel2 roomLevel;
        RoomLevel2 roomLevelStamped;
        RoomSettings2 roomSettings;
        RoomSettings2 roomSettingsStamped;
        // Each part's getter is called twice, once for the mapped value and once for its
        // timestamp. For example, with room_level absent and the other two present, only the level
        // slot is empty, while info and settings keep their own protocol timestamps. The level is
        // copied field by field inline and has no helper of its own.
        RoomDetail roomDetail2 = new RoomDetail((roomInfo = roomDetail.getRoom_info()) != null ? toRoomInfo(roomInfo) : null,
                (roomInfoStamped = roomDetail.getRoom_info()) != null ? roomInfoStamped.getTimestamp() : Long.MIN_VALUE,
                (roomLevel = roomDetail.getRoom_level()) != null
                        ? new RoomLevel(roomLevel.getRoomId(), roomLevel.getLevel(), roomLevel.getExp()) : null,
                (roomLevelStamped = roomDetail.getRoom_level()) != null ? roomLevelStamped.getTimestamp() : Long.MIN_VALUE,
                (roomSettings = roomDetail.getRoom_settings()) != null ? toRoomSettings(roomSettings) : null,
                (roomSettingsStamped = roomDetail.getRoom_settings()) != null ? roomSettingsStamped.getTimestamp() : Long.MIN_VALUE);
        return roomDetail2;
    }

    /**
     * Copies scalar fields directly and maps every tag, in order, through toRoomTag. The optional
     * custom_tag is mapped the same way or left null.
     */
    public static RoomInfo toRoomInfo(RoomInfo2 roomInfo) {
        long roomId = roomInfo.getRoom_id();
        long ownerUid = roomInfo.getOwner_uid();
        String name = roomInfo.getName();
        String intro = roomInfo.getIntro();
        String cover = roomInfo.getCover();
        String bgImg = roomInfo.getBg_img();
        String bgImgSvga = roomInfo.getBg_img_svga();
        Iterable<RoomTag2> tagProtos = roomInfo.getTags();
        // collectionSizeOrDefault uses the size when the tags form a Collection and 10 otherwise.
        // It only sets the initial capacity; the list still grows to hold every tag.
        ArrayList<RoomTag> tags = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tagProtos, 10));
        for (RoomTag2 tag : tagProtos) {
            tags.add(toRoomTag(tag));
        }
        long onlineCount = roomInfo.getOnline_count();
        // Any live status other than LIVE_STATUS_LIVING, including an unset one, gives false.
        boolean living = roomInfo.getLive_status() == LiveStatus.LIVE_STATUS_LIVING;
        String country = roomInfo.getCou();
        String language = roomInfo.getLan();
        RoomTag2 customTag = roomInfo.getCustom_tag();
        RoomTag roomTag = customTag != null ? toRoomTag(customTag) : null;
        // The room type is matched by its numeric protocol value through fromPb and the game
        // through codeWith on game_code; neither result gets a fallback here.
        RoomType roomType = RoomType.Companion.fromPb(roomInfo.getRoom_type().getValue());
        CasualGameType gameType = CasualGameType.Companion.codeWith(roomInfo.getGame_code());
        // The constructor takes tags, country and language before onlineCount and living, an order
        // different from the reads above, so keep argument positions aligned when editing.
        return new RoomInfo(roomId, ownerUid, name, intro, cover, bgImg, bgImgSvga, tags, country, language, onlineCount, living, roomTag, roomType, gameType);
    }

    public static RoomSettings toRoomSettings(RoomSettings2 roomSettings) {
        long roomId = roomSettings.getRoom_id();
        RoomPerm roomPermProto = roomSettings.getRoom_perm();
        com.live.darling.data.model.room.RoomPerm roomPerm = com.live.darling.data.model.room.RoomPerm.Companion.fromValue(roomPermProto.getValue());
        // When fromValue finds no match (null), the first declared RoomPerm constant is used, so
        // the settings never carry a null permission.
        if (roomPerm == null) {
            roomPerm = com.live.darling.data.model.room.RoomPerm.values()[0];
        }
        SeatPerm seatPermProto = roomSettings.getSeat_perm();
        com.live.darling.data.model.room.SeatPerm seatPerm = com.live.darling.data.model.room.SeatPerm.Companion.fromValue(seatPermProto.getValue());
        // Seat permission uses the same fallback to the first declared constant.
        if (seatPerm == null) {
            seatPerm = com.live.darling.data.model.room.SeatPerm.values()[0];
        }
        // The constructor's fourth argument, held here in maxSeats, is read from getAdminCount.
        int maxSeats = roomSettings.getAdminCount();
        // Only SEAT_SCORE_OPENED counts as opened; every other switch value gives false.
        boolean seatScoreOpened = roomSettings.getSeat_score_switch() == SeatScoreSwitch.SEAT_SCORE_OPENED;
        return new RoomSettings(roomId, roomPerm, seatPerm, maxSeats, seatScoreOpened);
    }

    public static RoomStateInfo toRoomState(RoomStateInfo2 roomState) {
        SeatList2 seatList;
        UserScoreList2 userSeatScoreList;
        RoomModeInfo2 roomModeInfo;
        // Timestamp and online count are copied, while the seat and score lists are mapped only
        // when present, otherwise null. The mode info is rebuilt inline with emptyMap() in its
        // third and fifth arguments, so those model maps are never filled from the protocol here.
        RoomStateInfo roomStateInfo = new RoomStateInfo(roomState.getTimestamp(), roomState.getOnlineCount(),
                (seatList = roomState.getSeatList()) != null ? toSeatList(seatList) : null,
                (userSeatScoreList = roomState.getUserSeatScoreList()) != null ? toUserScoreList(userSeatScoreList) : null,
                (roomModeInfo = roomState.getRoomModeInfo()) != null
                        ? new RoomModeInfo(roomModeInfo.getRoom_mode_publish_id(), roomModeInfo.getName(), kotlin.collections.MapsKt.emptyMap(),
                        roomModeInfo.getIcon(), kotlin.collections.MapsKt.emptyMap(), roomModeInfo.getRoom_bg_img_url(),
                        roomModeInfo.getRoom_bg_img_type(), roomModeInfo.getPlay_url(), roomModeInfo.getRoom_mode_code(),
                        roomModeInfo.getRoom_layout_code(), roomModeInfo.getPlay_code()) : null);
        return roomStateInfo;
    }

    public static RoomTag toRoomTag(RoomTag2 tag) {
        long id = tag.getId();
        RoomTagStyle style = tag.getStyle();
        // Unlike the other enum conversions in this class, the style's fromValue result is passed
        // on with no fallback.
        com.live.darling.data.model.room.RoomTagStyle tagStyle = com.live.darling.data.model.room.RoomTagStyle.Companion.fromValue(style.getValue());
        int weight = tag.getWeight();
        String name = tag.getName();
        String icon = tag.getIcon();
        return new RoomTag(id, tagStyle, weight, name, icon);
    }

    public static RoomUserInfo toRoomUserInfo(RoomUserInfo2 userInfo, UsingPrivilege privilege) {
        RoomUserRole role = userInfo.getRole();
        com.live.darling.data.model.room.RoomUserRole roomUserRole = com.live.darling.data.model.room.RoomUserRole.Companion.fromValue(role.getValue());
        // An unmatched role falls back to the first declared RoomUserRole constant.
        if (roomUserRole == null) {
            roomUserRole = com.live.darling.data.model.room.RoomUserRole.values()[0];
        }
        // The privilege argument goes only to toBizUserInfo; role and follow status come from
        // userInfo itself.
        BizUserInfo bizUserInfo = UserMappingKt.toBizUserInfo(userInfo.getUserInfo(), privilege);
        boolean followStatus = userInfo.getFollowStatus();
        // The third argument is the timestamp's default value
        return new RoomUserInfo(bizUserInfo, roomUserRole, Long.MIN_VALUE, followStatus);
    }

    public static RtcToken toRtcToken(RtcToken2 token) {
        RtcProvider provider = token.getRtc_provider();
        com.live.darling.data.model.room.RtcProvider rtcProvider = com.live.darling.data.model.room.RtcProvider.Companion.fromValue(provider.getValue());
        // An unmatched provider falls back to the first declared RtcProvider constant.
        if (rtcProvider == null) {
            rtcProvider = com.live.darling.data.model.room.RtcProvider.values()[0];
        }
        String appId = token.getApp_id();
        String tokenValue = token.getToken();
        // token_expire is copied unchanged, with no unit conversion.
        long expireTime = token.getToken_expire();
        return new RtcToken(rtcProvider, appId, tokenValue, expireTime);
    }

    public static SeatList toSeatList(SeatList2 seatList) {
        long timestamp = seatList.getTimestamp();
        Iterable<SeatInfo2> seatInfos = seatList.getSeat_infos();
        ArrayList<SeatInfo> seats = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(seatInfos, 10));
        for (SeatInfo2 info : seatInfos) {
            RoomUserInfo2 userProto;
            // Seats keep their protocol order. A seat without a room user still becomes a
            // SeatInfo, with a null user and its index, time, lock, mute and mic flags copied, and
            // its own privilege travels with its user.
            SeatInfo seatInfo = new SeatInfo(info.getSeatIndex(), info.getTime(),
                    (userProto = info.getRoomUserInfo()) != null ? toRoomUserInfo(userProto, info.getPrivilege()) : null,
                    info.getSeatLocked(), info.getSeatMuted(), info.getUserMicDisabled(), info.getMicDisabled());
            seats.add(seatInfo);
        }
        String layoutCode = seatList.getLayout_code();
        return new SeatList(timestamp, seats, layoutCode);
    }

    public static UserScoreList toUserScoreList(UserScoreList2 userScoreList) {
        long timestamp = userScoreList.getTimestamp();
        Iterable<app.proto.UserScoreInfo> scoreInfos = userScoreList.getUserScoreInfos();
        ArrayList<UserScoreInfo> scores = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(scoreInfos, 10));
        for (app.proto.UserScoreInfo scoreInfo : scoreInfos) {
            // Each entry becomes a uid and score pair in the original order; a uid appearing twice
            // stays as two entries.
            scores.add(new UserScoreInfo(scoreInfo.getUid(), scoreInfo.getScore()));
        }
        return new UserScoreList(timestamp, scores);
    }
}
