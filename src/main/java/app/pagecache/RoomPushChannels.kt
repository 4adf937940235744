/*
 * Turns server push notifications for a live room into app-side room events and models. Each
 * property is a ModuleNotifyListener built from three parts: the NotifyPushCenter registration
 * function for one notify kind, a selector that picks that kind's field out of NotifyPayload, and
 * a converter from that proto to the event. Converters read only their proto argument, so the
 * channels share no mutable state. Where a nested message is absent, most converters return a null
 * field or a null result. roomMessage and userRoleModify instead assert presence with !!.
 */
package app.pagecache

import app.bag2.BagResourceMapper
import com.dalrarel.biz.proto.BanOptType
import com.dalrarel.biz.proto.GameType
import com.dalrarel.biz.proto.SeatScoreSwitch
import com.live.darling.data.model.game.GameConfrontSettle
import com.live.darling.data.model.game.GameRankSettle
import com.live.darling.data.model.game.GameSettle
import com.live.darling.data.model.game.GameSettleType
import com.live.darling.data.model.game.GameSettleUser
import com.live.darling.data.model.game.GameWaitCountDown
import com.live.darling.data.model.room.DynamicSection
import com.live.darling.data.model.room.ImageSection
import com.live.darling.data.model.room.Message
import com.live.darling.data.model.room.MessageStrategyType
import com.live.darling.data.model.room.MsgType
import com.live.darling.data.model.room.PlaySection
import com.live.darling.data.model.room.RoomFollowGuide
import com.live.darling.data.model.room.RoomUserRole
import com.live.darling.data.model.room.SectionType
import com.live.darling.data.model.room.TextSection
import com.live.darling.libs.event.model.RoomPunishEvent
import app.events2.ApplyForMicEvent
import app.events2.ApproveApplyEnterSeatEvent
import app.events2.KickSeatEvent
import app.events2.KickUserOutRoomEvent
import app.events2.MuteMicEvent
import app.events2.NotifyUserScoreSwitchEvent
import app.events2.OnlineUserNumEvent
import app.events2.RoomInfoUpdateEvent
import app.events2.RoomMessage
import app.events2.RoomSettingUpdateEvent
import app.events2.RoomUserRoleUpdateEvent
import app.events2.SeatInvitationEvent
import app.events2.UserEnterRoomEvent
import app.flow3.ModuleNotifyListener
import app.logging.AppLogger
import okio.ByteString.Companion.decodeBase64
import app.proto.NotifyApplyEnterSeat
import app.proto.NotifyApproveApplyEnterSeat
import app.proto.NotifyGameCountDown
import app.proto.NotifyKickSeat
import app.proto.NotifyKickUser
import app.proto.NotifyLiveRoomPunish
import app.proto.NotifyMuteMic
import app.proto.NotifyOnlineUsers
import app.proto.NotifyPayload
import app.proto.NotifyPushCenter
import app.proto.NotifyRoomInfoModify
import app.proto.NotifyRoomMessage
import app.proto.NotifyRoomSettingsModify
import app.proto.NotifySeatInvitation
import app.proto.NotifySudGameSettle
import app.proto.NotifyUserEnter
import app.proto.NotifyUserRoleModify
import app.proto.NotifyUserScoreSwitchChange
import app.proto.RoomFollowGuide2
import app.room2.RoomMapper
import app.user2.toBizUserInfo

/**
 * All channels are properties of a Kotlin object, so they are created together when the object is
 * first accessed and are shared process-wide.
 */
object RoomPushChannels {

    /**
     * Builds the chat Message and pairs it with pb.room_id. The converter dereferences pb.message
     * with !!, so a notify without a message throws a NullPointerException. Unknown enum values
     * fall back to MSG_TYPE_NONE or to the first declared constant.
     */
    val roomMessage = ModuleNotifyListener<NotifyRoomMessage, RoomMessage>(
        register = NotifyPushCenter::addNotifyRoomMessageListener,
        inputMapper = NotifyPayload::message,
        outputMapper = { pb ->
            val real = pb.message!!
            val message = Message(
                fromUser = real.from_user?.toBizUserInfo(real.from_user_privilege),
                action = real.action,
                msgType = MsgType.fromValue(real.msg_type.value) ?: MsgType.MSG_TYPE_NONE,
                strategyType = MessageStrategyType.fromValue(real.strategy_type.value)
                    ?: MessageStrategyType.values()[0],
                types = real.types.map {
                    // An unknown section type becomes the first SectionType constant rather than
                    // being dropped. This keeps types the same length and order as real.types. For
                    // example, three wire types with one unknown still give three entries.
                    SectionType.fromValue(it.value) ?: SectionType.values()[0]
                },
                texts = real.texts.map {
                    // Constructor arguments are positional, so they must follow TextSection's
                    // parameter order. Reordering the proto reads would silently swap fields.
                    TextSection(
                        it.content,
                        it.color,
                        it.bg_color,
                        it.action,
                        it.font,
                        it.font_size,
                        it.ext_json,
                        it.multi_lan_content,
                    )
                },
                images = real.images.map {
                    // The image proto uses a camelCase extJson field, unlike the ext_json used by
                    // the other section kinds.
                    ImageSection(
                        it.url,
                        it.width,
                        it.height,
                        it.action,
                        it.extJson,
                    )
                },
                dynamics = real.dynamics.map {
                    // Positional again: url, icon, width, height, action, ext_json must match
                    // DynamicSection's parameter order.
                    DynamicSection(
                        it.url,
                        it.icon,
                        it.width,
                        it.height,
                        it.action,
                        it.ext_json,
                    )
                },
                plays = real.plays.map {
                    // Positional mapping of a play section; id and result come first, ahead of the
                    // shared url/size/action/ext_json fields.
                    PlaySection(
                        it.id,
                        it.result,
                        it.url,
                        it.width,
                        it.height,
                        it.action,
                        it.ext_json,
                    )
                },
                extra = when (val type = MsgType.fromValue(real.msg_type.value) ?: MsgType.MSG_TYPE_NONE) {
                    // msg_type is parsed a second time with the same fallback as msgType. Only
                    // MSG_TYPE_FOLLOW_GLIDE gets a decoded extra; every other type gets null.
                    MsgType.MSG_TYPE_FOLLOW_GLIDE -> {
                        // Both failure points land in the catch below. If real.extra is not valid
                        // Base64, decodeBase64 returns null and the !! throws. If the bytes are
                        // not a valid RoomFollowGuide2, ADAPTER.decode throws.
                        try {
                            val pbIns = RoomFollowGuide2.ADAPTER.decode(
                                real.extra.decodeBase64()!!
                            )
                            // Each guide entry becomes a user via toBizUserInfo, called with null
                            // as its argument.
                            RoomFollowGuide(
                                list = pbIns.infos.map { it.toBizUserInfo(null) },
                            )
                        } catch (e: Throwable) {
                            // Logs the type and the raw extra string under the "MessageExtra" tag,
                            // so a malformed payload can be read back from the logs.
                            AppLogger.instance.errorWithThrowable(
                                "MessageExtra",
                                "$type parse fail ${real.extra} ",
                                e
                            )
                            // A parse failure does not drop the message. It is still delivered,
                            // only with extra set to null.
                            null
                        }
                    }

                    else -> null
                }
            )
            RoomMessage(pb.room_id, message)
        }
    )

    /**
     * Forwards only the pending apply count; the rest of the proto is not read.
     */
    val applyEnterSeat = ModuleNotifyListener<NotifyApplyEnterSeat, ApplyForMicEvent>(
        register = NotifyPushCenter::addNotifyApplyEnterSeatListener,
        inputMapper = NotifyPayload::apply_enter_seat,
        outputMapper = { pb ->
            ApplyForMicEvent(pb.apply_count)
        }
    )

    /**
     * Carries only the seat index from the approval notify.
     */
    val approveApplyEnterSeat = ModuleNotifyListener<NotifyApproveApplyEnterSeat, ApproveApplyEnterSeatEvent>(
        register = NotifyPushCenter::addNotifyApproveApplyEnterSeatListener,
        inputMapper = NotifyPayload::approve_apply_enter_seat,
        outputMapper = { pb ->
            ApproveApplyEnterSeatEvent(pb.seat_index)
        }
    )

    /**
     * Type arguments are inferred from the selector and converter. The result is null when
     * seat_list is absent; otherwise it is the RoomMapper seat list.
     */
    val seatListChange = ModuleNotifyListener(
        register = NotifyPushCenter::addNotifySeatListChangeListener,
        inputMapper = NotifyPayload::seat_list_change,
        outputMapper = { it.seat_list?.let(RoomMapper::toSeatList) }
    )

    /**
     * Operator and target are each optional. A missing one yields a null user in the event, and
     * the other is still mapped. toRoomUserInfo is called with null as its second argument here
     * and in the channels below.
     */
    val muteMic = ModuleNotifyListener<NotifyMuteMic, MuteMicEvent>(
        register = NotifyPushCenter::addNotifyMuteMicListener,
        inputMapper = NotifyPayload::mute_mic,
        outputMapper = { pb ->
            MuteMicEvent(
                operator = pb.operator_?.let { RoomMapper.toRoomUserInfo(it, null) },
                targetUser = pb.target_user?.let { RoomMapper.toRoomUserInfo(it, null) },
                micDisabled = pb.mic_disabled
            )
        }
    )

    /**
     * Same operator/target mapping as muteMic, without a mic flag.
     */
    val kickSeat = ModuleNotifyListener<NotifyKickSeat, KickSeatEvent>(
        register = NotifyPushCenter::addNotifyKickSeatListener,
        inputMapper = NotifyPayload::kick_seat,
        outputMapper = { pb ->
            KickSeatEvent(
                operator = pb.operator_?.let { RoomMapper.toRoomUserInfo(it, null) },
                targetUser = pb.target_user?.let { RoomMapper.toRoomUserInfo(it, null) },
            )
        }
    )

    /**
     * The proto uses camelCase field names (roomId, kickUser), unlike the snake_case used by most
     * notifies here.
     */
    val kickUser = ModuleNotifyListener<NotifyKickUser, KickUserOutRoomEvent>(
        register = NotifyPushCenter::addNotifyKickUserListener,
        inputMapper = NotifyPayload::kick_user,
        outputMapper = { pb ->
            KickUserOutRoomEvent(
                timestamp = pb.timestamp,
                roomId = pb.roomId,
                kickUser = pb.kickUser?.let { RoomMapper.toRoomUserInfo(it, null) }
            )
        }
    )

    /**
     * Inviter and invitee are mapped independently, so either can be null while seatIndex is
     * always passed through.
     */
    val seatInvitation = ModuleNotifyListener<NotifySeatInvitation, SeatInvitationEvent>(
        register = NotifyPushCenter::addNotifySeatInvitationListener,
        inputMapper = NotifyPayload::seat_invitation,
        outputMapper = { pb ->
            SeatInvitationEvent(
                seatIndex = pb.seatIndex,
                inviter = pb.inviter?.let { RoomMapper.toRoomUserInfo(it, null) },
                invitee = pb.invitee?.let { RoomMapper.toRoomUserInfo(it, null) },
            )
        }
    )

    /**
     * The timestamp is always passed. roomInfo is null when the proto has no room_info.
     */
    val roomInfoModify = ModuleNotifyListener<NotifyRoomInfoModify, RoomInfoUpdateEvent>(
        register = NotifyPushCenter::addNotifyRoomInfoModifyListener,
        inputMapper = NotifyPayload::room_info_modify,
        outputMapper = { pb ->
            RoomInfoUpdateEvent(
                timestamp = pb.timestamp,
                roomInfo = pb.room_info?.let(RoomMapper::toRoomInfo),
            )
        }
    )

    /**
     * Same shape as roomInfoModify; settings are null when room_settings is absent.
     */
    val roomSettingsModify = ModuleNotifyListener<NotifyRoomSettingsModify, RoomSettingUpdateEvent>(
        register = NotifyPushCenter::addNotifyRoomSettingsModifyListener,
        inputMapper = NotifyPayload::room_settings_modify,
        outputMapper = { pb ->
            RoomSettingUpdateEvent(
                timestamp = pb.timestamp,
                roomSettings = pb.room_settings?.let(RoomMapper::toRoomSettings),
            )
        }
    )

    /**
     * An unknown old role falls back to the first RoomUserRole constant. A notify without user
     * throws on !!. The mapped user is copied with the notify's timestamp, so its timestamp field
     * reflects this push.
     */
    val userRoleModify = ModuleNotifyListener<NotifyUserRoleModify, RoomUserRoleUpdateEvent>(
        register = NotifyPushCenter::addNotifyUserRoleModifyListener,
        inputMapper = NotifyPayload::user_role_modify,
        outputMapper = { pb ->
            RoomUserRoleUpdateEvent(
                timestamp = pb.timestamp,
                oldRoomUserRole = RoomUserRole.fromValue(pb.oldRole.value) ?: RoomUserRole.values()[0],
                roomUser = RoomMapper.toRoomUserInfo(pb.user!!, null).copy(timestamp = pb.timestamp),
            )
        }
    )

    @JvmField
    val onlineUsers = ModuleNotifyListener<NotifyOnlineUsers, OnlineUserNumEvent>(
        register = NotifyPushCenter::addNotifyOnlineUsersListener,
        inputMapper = NotifyPayload::online_users,
        outputMapper = { pb ->
            OnlineUserNumEvent(
                pb.timestamp,
                pb.onelineCount,
            )
        }
    )

    /**
     * Only SEAT_SCORE_OPENED maps to true. Every other switch value, including unset, is reported
     * as false.
     */
    val userScoreSwitch = ModuleNotifyListener<NotifyUserScoreSwitchChange, NotifyUserScoreSwitchEvent>(
        register = NotifyPushCenter::addNotifyUserScoreSwitchChangeListener,
        inputMapper = NotifyPayload::user_score_switch_change,
        outputMapper = { pb ->
            NotifyUserScoreSwitchEvent(
                pb.timestamp,
                pb.switch == SeatScoreSwitch.SEAT_SCORE_OPENED,
            )
        }
    )

    /**
     * Null when user_score_list is absent; otherwise it is the RoomMapper score list.
     */
    val userScoreListChange = ModuleNotifyListener(
        register = NotifyPushCenter::addNotifyUserScoreListChangeListener,
        inputMapper = NotifyPayload::user_score_list_change,
        outputMapper = { it.user_score_list?.let(RoomMapper::toUserScoreList) }
    )

    /**
     * Yields the mapped room state, or null when room_state_info is missing.
     */
    val roomModeModify =
        ModuleNotifyListener(
            register = NotifyPushCenter::addNotifyRoomModeModifyListener,
            inputMapper = NotifyPayload::room_mode_modify,
            outputMapper = { pb ->
                pb.room_state_info?.let(RoomMapper::toRoomState)
            }
        )

    /**
     * Converts the proto BanOptType to the same-named room model enum. The when has no else
     * branch, so a new proto constant fails compilation until it is mapped here.
     */
    val roomPunish = ModuleNotifyListener<NotifyLiveRoomPunish, RoomPunishEvent>(
        register = NotifyPushCenter::addNotifyLiveRoomPunishListener,
        inputMapper = NotifyPayload::room_punish,
        outputMapper = { remote ->
            val type = when (remote.ban_type) {
                // Left side is the imported proto enum; right side is the room model enum, written
                // fully qualified because both share the simple name BanOptType.
                BanOptType.ACCOUNT_BAN_OPT_NONE -> com.live.darling.data.model.room.BanOptType.ACCOUNT_BAN_OPT_NONE
                BanOptType.ACCOUNT_BAN_OPT_WARNING -> com.live.darling.data.model.room.BanOptType.ACCOUNT_BAN_OPT_WARNING
                BanOptType.ACCOUNT_BAN_OPT_PICK_MUTE -> com.live.darling.data.model.room.BanOptType.ACCOUNT_BAN_OPT_PICK_MUTE
                BanOptType.ACCOUNT_BAN_OPT_PUBLICH_CHAT -> com.live.darling.data.model.room.BanOptType.ACCOUNT_BAN_OPT_PUBLICH_CHAT
                BanOptType.ACCOUNT_BAN_OPT_ENTER_ROOM -> com.live.darling.data.model.room.BanOptType.ACCOUNT_BAN_OPT_ENTER_ROOM
                BanOptType.ACCOUNT_BAN_OPT_BAN_USER -> com.live.darling.data.model.room.BanOptType.ACCOUNT_BAN_OPT_BAN_USER
                BanOptType.ACCOUNT_BAN_OPT_BAN_ROOM -> com.live.darling.data.model.room.BanOptType.ACCOUNT_BAN_OPT_BAN_ROOM
                BanOptType.ACCOUNT_BAN_OPT_ROOM_INFO -> com.live.darling.data.model.room.BanOptType.ACCOUNT_BAN_OPT_ROOM_INFO
                // Names differ at this one branch: proto ACCOUNT_BAN_OPT_USER_INFO maps to model
                // ACCOUNT_BAN_OPT_BAN_USER_INFO.
                BanOptType.ACCOUNT_BAN_OPT_USER_INFO -> com.live.darling.data.model.room.BanOptType.ACCOUNT_BAN_OPT_BAN_USER_INFO
            }

            RoomPunishEvent(
                banType = type,
                roomId = remote.room_id,
                uid = remote.uid,
                punishDesc = remote.punishment,
                beginTs = remote.begin_ts,
                duration = remote.duration,
                banName = remote.name,
                reason = remote.reason,
            )
        }
    )

    /**
     * Each part is optional on its own. Without privilege, both vehicle and banner are null. With
     * privilege, each is converted only when its own field is present.
     */
    val userEnter = ModuleNotifyListener<NotifyUserEnter, UserEnterRoomEvent>(
        register = NotifyPushCenter::addNotifyUserEnterListener,
        inputMapper = NotifyPayload::user_enter,
        outputMapper = { pb ->
            val enterRoomUser = pb.user?.let { RoomMapper.toRoomUserInfo(it, null) }
            val privilege = pb.privilege
            val vehicle = privilege?.vehicle?.let(BagResourceMapper::toVehicle)
            val banner = privilege?.bayWindow?.let(BagResourceMapper::toEnterRoomBanner)
            UserEnterRoomEvent(enterRoomUser, vehicle, banner)
        }
    )

    /**
     * Every entry in pb.list becomes a GameSettleUser, which is then grouped by game type. The
     * declared result type is nullable, but each branch below builds a non-null settle.
     */
    val sudGameSettle = ModuleNotifyListener<NotifySudGameSettle, GameSettle?>(
        register = NotifyPushCenter::addNotifySudGameSettleListener,
        inputMapper = NotifyPayload::sud_game_settle,
        outputMapper = { pb ->
            val settleUsers = pb.list.map {
                // The result type comes from GameSettleType.fromPbDef. The grouping below relies
                // on it.
                GameSettleUser(
                    user = it.userInfo?.toBizUserInfo(null),
                    amount = it.amount,
                    score = it.score,
                    type = GameSettleType.fromPbDef(it.type),
                    following = it.isFollowed,
                    followNotice = it.guideFollowContent,
                    likeNotice = it.guideLikeContent
                )
            }
            when (pb.gameType) {
                // Confront games split users by result. For example, types Win, Lose, Win give two
                // winners and one loser, each in original order. A user whose type is neither Win
                // nor Lose appears in neither list.
                GameType.GAME_TYPE_CONFRONT -> {
                    GameConfrontSettle(
                        countdown = pb.countdown,
                        win = settleUsers.filter { it.type == GameSettleType.Win },
                        lose = settleUsers.filter { it.type == GameSettleType.Lose }
                    )
                }

                // Rank and unset game types keep all users in one list in their original order.
                // Each when branch must return a GameSettle, which matches the declared output
                // type.
                GameType.GAME_TYPE_RANK, GameType.GAME_TYPE_NONE -> {
                    GameRankSettle(
                        countdown = pb.countdown,
                        users = settleUsers
                    )
                }
            }
        }
    )

    /**
     * The converter returns null when timeCountDown is absent.
     */
    val gameCountDown = ModuleNotifyListener<NotifyGameCountDown, GameWaitCountDown?>(
        register = NotifyPushCenter::addNotifyGameCountDownListener,
        inputMapper = NotifyPayload::game_count_down,
        outputMapper = { pb ->
            pb.timeCountDown?.let {
                // Copies start time, the current timestamp and the countdown unchanged; no
                // remaining time is computed here.
                GameWaitCountDown(
                    startTime = it.start_time,
                    nowTs = it.now_ts,
                    countDown = it.count_down
                )
            }
        }
    )
}
