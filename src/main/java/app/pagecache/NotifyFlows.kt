/*
 * Turns server push notifications into app-level events, and holds the emitters and channels that
 * other code reads them from. Most entries are ModuleNotifyListener values built from three parts:
 * a registration function on NotifyPushCenter, the NotifyPayload field that carries the message,
 * and a lambda that maps the proto message into a data-model object. Some of these are then passed
 * through collectIntoChannel with a coroutine scope, so readers take them from a buffered channel;
 * others are exposed directly or as bare EventEmitter instances. Related streams are grouped in
 * nested objects, and Kotlin initializes each nested object, and so builds its listeners, only
 * when that object is first accessed.
 */
package app.pagecache

import androidx.compose.material3.o0_2
import app.events2.AskGiftEvent
import app.events2.ConnectStateEvent
import com.live.darling.data.model.localmodel.live.GameRoomEnterInfo
import app.events2.RechargeInfo2
import app.events2.SendGiftEvent
import app.events2.SendGiftFailEvent
import app.event.CallNoEnoughCoinEvent
import app.event.MatchEvent
import app.event.VideoCallInfo
import call.CoreUserInfoMapper
import event.flow.collectIntoChannel
import app.fetch.toCasualGameInfo
import app.flow3.EventEmitter
import app.flow3.ManagedEventFlow
import app.flow3.ModuleNotifyListener
import app.gift.GiftConverter
import app.gift4.NotifySendGift
import app.gift4.SendGiftListeners
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.proto.ApmUploadLogMsg
import app.proto.NotifyBecomeAnchor
import app.proto.NotifyBindInviteCodeSuccess
import app.proto.NotifyCallNoEnoughCoin
import app.proto.NotifyNobilityModify
import app.proto.NotifyNormalMarking
import app.proto.NotifyBeFriend
import app.proto.NotifyGameInvite
import app.proto.NotifyHotRoomGuide
import app.proto.NotifyInviteSendGift
import app.proto.NotifyNewFollowNums
import app.proto.NotifyPayload
import app.proto.NotifyPushCenter
import app.proto.NotifyRegisterReward
import app.proto.NotifyVideoGuide
import app.proto.NotifyVideoMatch
import app.proto.NotifyVideoCall
import app.proto.NotifyRechargeBalanceSuccess
import app.room2.RoomMapper
import app.user2.toBizUserInfo
import com.dalrarel.biz.proto.AnchorType
import com.dalrarel.biz.proto.GameInviteScene
import com.dalrarel.biz.proto.VideoCallScene
import com.dalrarel.biz.proto.VideoCallType
import com.dalrarel.biz.proto.VideoCardType
import com.dalrarel.biz.proto.VideoMatchType
import com.live.darling.data.model.call.HotRoomGuide
import com.live.darling.data.model.call.VideoCallGuide
import com.live.darling.data.model.relation.UserRelationNewCount
import com.live.darling.data.model.revenue.GiftAmountLevel
import com.live.darling.data.model.revenue.SendGiftResp
import com.live.darling.data.model.user.BecomeAnchorInfo
import com.live.darling.data.model.user.InviteCodeNotify
import com.live.darling.data.model.user.MatchUserPopInfo
import com.live.darling.data.model.user.MatchUserSucInfo
import com.live.darling.data.model.wallet.VideoCardGetInfo
import com.live.darling.libs.event.model.GameRoomInviteEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import app.lifecycle.ActivityTracker
import app.storage.LanguageStore
import java.util.LinkedHashMap

/**
 * Serves only as a namespace; besides the shared scope it holds no state of its own.
 */
object NotifyFlows {
    /**
     * Carries the decoded fields of a normal_marking push; it is built only in the init block of
     * GuideNotifyFlows.
     */
    private data class NormalMarkingEvent(val user: com.live.darling.data.model.user.BizUserInfo?, val isActiveWin: Boolean, val content: String, val duration: Int)

    /**
     * Most collectIntoChannel calls below use this scope, on the Default dispatcher; nothing in
     * this object cancels it, so their collectors keep running once started.
     */
    val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Holds a single Boolean emitter that has no push listener attached in this object.
     */
    object BoolFlowHolder {
        val boolFlow = EventEmitter<Boolean>()
    }

    object MiscFlows {
        /**
         * Unlimited capacity means a send never suspends or drops, so unread items accumulate in
         * memory until a reader drains them.
         */
        val eventChannel = Channel<Any>(Channel.UNLIMITED)
        val textState = EventEmitter<String>(0)
        val anyState = EventEmitter<Any>(0)
    }

    object ApmUploadLogFlows {
        val apmUploadLogFlow = MutableSharedFlow<Boolean>()
        /**
         * Emits only the reqData string of each APM upload-log message and discards the rest of
         * the message.
         */
        val apmUploadLogStream =
            ModuleNotifyListener<ApmUploadLogMsg, String>(
                NotifyPushCenter::addApmUploadLogMsgListener,
                NotifyPayload::apm_upload_log_msg,
                { it.reqData },
            )
    }

    object VideoCallNotifyFlows {
        /**
         * Builds one VideoCallInfo per video_call push. It translates the proto enums into the
         * app's enums and copies ids, pricing and token fields straight across; a missing
         * send_user yields a null user rather than an error.
         */
        val videoCallFlow =
            ModuleNotifyListener<NotifyVideoCall, VideoCallInfo>(
                NotifyPushCenter::addNotifyVideoCallListener,
                NotifyPayload::video_call,
                { data ->
                    VideoCallInfo(
                        type = when (data.type) {
                            // This when is an expression over a proto enum with no else branch, so
                            // it must list every constant; a constant added to the proto needs a
                            // branch here before the code compiles. Names differ between the two
                            // enums: proto CALLEE_* maps to CALLED_*, NO_COIN to NO_ENOUGH_COIN,
                            // and NET_ERROR to NET_ERR.
                            VideoCallType.VIDEO_CALL_TYPE_NONE -> com.live.darling.libs.event.model.call.VideoCallType.VIDEO_CALL_TYPE_NONE
                            VideoCallType.VIDEO_CALL_TYPE_CALL_START -> com.live.darling.libs.event.model.call.VideoCallType.VIDEO_CALL_TYPE_CALL_START
                            VideoCallType.VIDEO_CALL_TYPE_CALL_TIMEOUT -> com.live.darling.libs.event.model.call.VideoCallType.VIDEO_CALL_TYPE_CALL_TIMEOUT
                            VideoCallType.VIDEO_CALL_TYPE_CALL_CANCEL -> com.live.darling.libs.event.model.call.VideoCallType.VIDEO_CALL_TYPE_CALL_CANCEL
                            VideoCallType.VIDEO_CALL_TYPE_CALL_HANGUP -> com.live.darling.libs.event.model.call.VideoCallType.VIDEO_CALL_TYPE_CALL_HANGUP
                            VideoCallType.VIDEO_CALL_TYPE_CALLEE_REJECT -> com.live.darling.libs.event.model.call.VideoCallType.VIDEO_CALL_TYPE_CALLED_REJECT
                            VideoCallType.VIDEO_CALL_TYPE_CALLEE_BUSY -> com.live.darling.libs.event.model.call.VideoCallType.VIDEO_CALL_TYPE_CALLED_BUSY
                            VideoCallType.VIDEO_CALL_TYPE_CALLEE_TIMEOUT -> com.live.darling.libs.event.model.call.VideoCallType.VIDEO_CALL_TYPE_CALLED_TIMEOUT
                            VideoCallType.VIDEO_CALL_TYPE_CALLEE_HANGUP -> com.live.darling.libs.event.model.call.VideoCallType.VIDEO_CALL_TYPE_CALLED_HANGUP
                            VideoCallType.VIDEO_CALL_TYPE_CALLEE_NO_COIN -> com.live.darling.libs.event.model.call.VideoCallType.VIDEO_CALL_TYPE_CALLED_NO_ENOUGH_COIN
                            VideoCallType.VIDEO_CALL_TYPE_CALL_NO_COIN -> com.live.darling.libs.event.model.call.VideoCallType.VIDEO_CALL_TYPE_CALL_NO_ENOUGH_COIN
                            VideoCallType.VIDEO_CALL_TYPE_CALL_NET_ERROR -> com.live.darling.libs.event.model.call.VideoCallType.VIDEO_CALL_TYPE_CALL_NET_ERR
                            VideoCallType.VIDEO_CALL_TYPE_CALLEE_NET_ERROR -> com.live.darling.libs.event.model.call.VideoCallType.VIDEO_CALL_TYPE_CALLED_NET_ERR
                        },
                        scene = when (data.scene) {
                            // Same exhaustive mapping for the call scene; the three scenes match
                            // one-to-one by name.
                            VideoCallScene.VIDEO_CALL_SCENE_NONE -> com.live.darling.data.model.call.VideoCallScene.VIDEO_CALL_SCENE_NONE
                            VideoCallScene.VIDEO_CALL_SCENE_NORMAL -> com.live.darling.data.model.call.VideoCallScene.VIDEO_CALL_SCENE_NORMAL
                            VideoCallScene.VIDEO_CALL_SCENE_MATCH -> com.live.darling.data.model.call.VideoCallScene.VIDEO_CALL_SCENE_MATCH
                        },
                        sid = data.sid,
                        user = data.send_user?.toBizUserInfo(null),
                        sendTime = data.send_time,
                        callId = data.cid,
                        channel = data.channel,
                        costPerMin = data.cost_per_min,
                        incomePerMin = data.income_per_min,
                        token = data.token,
                    )
                },
            )

        /**
         * Maps a video_match push into a MatchEvent; a missing userInfo becomes a null user, and
         * matchType is mapped exhaustively like the call enums.
         */
        val videoMatchFlow =
            ModuleNotifyListener<NotifyVideoMatch, MatchEvent>(
                NotifyPushCenter::addNotifyVideoMatchListener,
                NotifyPayload::video_match,
                { data ->
                    MatchEvent(
                        fuid = data.fuid,
                        mid = data.mid,
                        userInfo = data.userInfo?.toBizUserInfo(null),
                        matchType = when (data.matchType) {
                            VideoMatchType.VIDEO_MATCH_TYPE_NONE -> com.live.darling.data.model.call.VideoMatchType.VIDEO_MATCH_TYPE_NONE
                            VideoMatchType.VIDEO_MATCH_TYPE_QUEUE -> com.live.darling.data.model.call.VideoMatchType.VIDEO_MATCH_TYPE_QUEUE
                            VideoMatchType.VIDEO_MATCH_TYPE_GLOBAL -> com.live.darling.data.model.call.VideoMatchType.VIDEO_MATCH_TYPE_GLOBAL
                        },
                    )
                },
            )

        /**
         * Keeps only the session id and the uid of the side that ran out of coins.
         */
        val callNoCoinFlow = ModuleNotifyListener<NotifyCallNoEnoughCoin, CallNoEnoughCoinEvent>(
            NotifyPushCenter::addNotifyCallNoEnoughCoinListener,
            NotifyPayload::call_no_enough_coin,
            {
                CallNoEnoughCoinEvent(
                    sid = it.sid,
                    noEnoughCoinUid = it.no_enough_coin_uid,
                )
            },
        )
        /**
         * No push listener feeds these three emitters within this object.
         */
        val callIdFlow = EventEmitter<String>()
        val peerIdFlow = EventEmitter<String>()
        val durationFlow = EventEmitter<Long>()
    }

    /**
     * Both flows in this object register on the same be_friend push and split it by windowType. A
     * value of 1 goes to matchSucFlow and 2 to matchPopFlow; any other value makes both mappers
     * yield null.
     */
    object MatchNotifyFlows {
        /**
         * The unlimited channel capacity keeps every match success, so none is lost while no
         * reader is active.
         */
        val matchSucFlow = ModuleNotifyListener<NotifyBeFriend, MatchUserSucInfo?>(
            NotifyPushCenter::addNotifyBeFriendListener,
            NotifyPayload::be_friend,
            {
                // A windowType-1 payload must carry userInfo, or the !! throws a
                // NullPointerException inside the mapper. For quickSend, each quick reply
                // contributes only its text keyed by the current language code, and mapNotNull
                // drops replies that lack that language: replies {en: "Hi"} and {fr: "Salut"} with
                // language en give ["Hi"].
                if (it.windowType == 1) {
                    MatchUserSucInfo(
                        userInfo = it.userInfo!!.toBizUserInfo(null),
                        quickSend = it.quickReplies.mapNotNull { item ->
                            item.contentMap[LanguageStore.getCurrentLanguageCode()]
                        },
                    )
                } else {
                    null
                }
            },
        ).collectIntoChannel(
            scope = scope,
            capacity = Channel.UNLIMITED,
        )

        val matchPopFlow = ModuleNotifyListener<NotifyBeFriend, MatchUserPopInfo?>(
            NotifyPushCenter::addNotifyBeFriendListener,
            NotifyPayload::be_friend,
            {
                if (it.windowType == 2) {
                    // The popup info is built only while ActivityTracker reports a current
                    // activity; with none, a windowType-2 push maps to null just like the other
                    // window types. As in the success case, userInfo must be present.
                    ActivityTracker.currentActivity?.let { _ ->
                        MatchUserPopInfo(
                            it.userInfo!!.toBizUserInfo(null),
                            it.duration,
                        )
                    }
                } else {
                    null
                }
            },
        ).collectIntoChannel(
            scope = scope,
            capacity = Channel.UNLIMITED,
        )
    }

    object GuideNotifyFlows {
        /**
         * Guides are collected into a channel of capacity one with DROP_OLDEST. If several arrive
         * before a reader takes one, only the newest remains.
         */
        val videoGuideFlow =
            ModuleNotifyListener<NotifyVideoGuide, VideoCallGuide>(
                NotifyPushCenter::addNotifyVideoGuideListener,
                NotifyPayload::video_guide,
                {
                    // A missing user_info becomes a null user; video_id and consume_coin pass
                    // through by position.
                    VideoCallGuide(
                        it.video_id,
                        it.user_info?.toBizUserInfo(null),
                        it.consume_coin,
                    )
                },
            ).collectIntoChannel(
                scope = scope,
                capacity = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST,
            )

        /**
         * Buffered like videoGuideFlow, so only the latest unread room guide is kept.
         */
        val hotRoomGuideFlow =
            ModuleNotifyListener<NotifyHotRoomGuide, HotRoomGuide>(
                NotifyPushCenter::addNotifyHotRoomGuideListener,
                NotifyPayload::room_guide,
                {
                    // room_info is converted through RoomMapper only when it is present; otherwise
                    // the room is null.
                    HotRoomGuide(
                        it.user_info?.toBizUserInfo(null),
                        it.room_info?.let(RoomMapper::toRoomInfo),
                        it.stay_duration,
                    )
                },
            ).collectIntoChannel(
                scope = scope,
                capacity = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST,
            )

        /**
         * No push listener feeds this emitter within this object.
         */
        val gameInviteStream = EventEmitter<ConnectStateEvent>(0)

        /** Room entries waiting for their game's download (GameDownloadManager posts them when it ends). */
        val pendingGuideEmitter = EventEmitter<GameRoomEnterInfo>(0)

        /**
         * Unlimited capacity queues every pending room entry, so none is dropped if several are
         * posted before anyone reads.
         */
        val pendingGuideChannel = pendingGuideEmitter.collectIntoChannel(
            scope = scope,
            capacity = Channel.UNLIMITED,
        )

        /**
         * Keeps only the newest unread invite, with the same capacity-one DROP_OLDEST buffering as
         * the guides.
         */
        val gameInviteChannel =
            ModuleNotifyListener<NotifyGameInvite, GameRoomInviteEvent>(
                NotifyPushCenter::addNotifyGameInviteListener,
                NotifyPayload::game_invite,
                {
                    GameRoomInviteEvent(
                        roomId = it.room_id,
                        bizUserInfo = it.from_user?.toBizUserInfo(null),
                        gameInfo = it.game_info?.toCasualGameInfo(),
                        showDuration = it.show_duration,
                        onlineNum = it.online_count,
                        scene =
                            when (it.scene) {
                                // Exhaustive mapping of the proto invite scene onto the app's
                                // GameInviteScene; a new proto constant needs a branch here.
                                GameInviteScene.GAME_INVITE_SCENE_NONE -> com.live.darling.data.model.game.GameInviteScene.NONE
                                GameInviteScene.GAME_INVITE_SCENE_SYS_GUIDE -> com.live.darling.data.model.game.GameInviteScene.SYS_GUIDE
                                GameInviteScene.GAME_INVITE_SCENE_ACTIVE_GUIDE -> com.live.darling.data.model.game.GameInviteScene.ACTIVE_GUIDE
                                GameInviteScene.GAME_INVITE_SCENE_SYS_INVITE -> com.live.darling.data.model.game.GameInviteScene.SYS_INVITE
                            },
                    )
                },
            ).collectIntoChannel(
                scope = scope,
                capacity = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST,
            )

        /**
         * Copies the three counters one-to-one and is exposed without a channel.
         */
        val newFollowsFlow =
            ModuleNotifyListener<NotifyNewFollowNums, UserRelationNewCount>(
                NotifyPushCenter::addNotifyNewFollowNumsListener,
                NotifyPayload::new_follows,
                {
                    UserRelationNewCount(
                        newVisitors = it.new_visitors,
                        newFollows = it.new_follows,
                        newFriends = it.new_friends,
                    )
                },
            )
        /**
         * A separate emitter of the same type; nothing in this object connects it to
         * newFollowsFlow.
         */
        val newFollowCountSignal = EventEmitter<UserRelationNewCount>()


        init {
            // Builds a normal_marking listener and channel with its own Default-dispatcher scope
            // rather than the shared one. Because it runs in init, it is created on the first
            // access of GuideNotifyFlows.
            ModuleNotifyListener<NotifyNormalMarking, NormalMarkingEvent>(
                NotifyPushCenter::addNotifyNormalMarkingListener,
                NotifyPayload::normal_marking,
                {
                    NormalMarkingEvent(
                        it.user_info?.toBizUserInfo(null),
                        it.is_active_win,
                        it.content,
                        it.duration.toInt(),
                    )
                }
            ).collectIntoChannel(
                scope = CoroutineScope(Dispatchers.Default),
                capacity = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            )
        }
    }

    object AnchorNotifyFlows {
        /**
         * Any anchorType other than ordinary or guild leaves type null instead of failing;
         * guildName is passed through as agencyName.
         */
        val becomeAnchorFlow = ModuleNotifyListener<NotifyBecomeAnchor, BecomeAnchorInfo>(
            NotifyPushCenter::addNotifyBecomeAnchorListener,
            NotifyPayload::become_anchor,
            {
                BecomeAnchorInfo(
                    type =
                        when (it.anchorType) {
                            AnchorType.ANCHOR_TYPE_ORDINARY -> com.live.darling.data.model.user.AnchorType.Ordinary
                            AnchorType.ANCHOR_TYPE_GUILD -> com.live.darling.data.model.user.AnchorType.Guild
                            else -> null
                        },
                    agencyName = it.guildName,
                )
            },
        )

        val inviteCodeFlow =
            ModuleNotifyListener<NotifyBindInviteCodeSuccess, InviteCodeNotify>(
                NotifyPushCenter::addNotifyBindInviteCodeSuccessListener,
                NotifyPayload::bind_invite_code,
                {
                    // Maps the bound code, reward coins and worth one-to-one.
                    InviteCodeNotify(
                        code = it.bindCode,
                        coin = it.rewardCoins,
                        worth = it.worth,
                    )
                },
            )

        /**
         * The payload is ignored and Unit is emitted, so readers learn only that a nobility change
         * arrived.
         */
        val nobilityModifyFlow = ModuleNotifyListener<NotifyNobilityModify, Unit>(
            NotifyPushCenter::addNotifyNobilityModifyListener,
            NotifyPayload::nobility_modify,
            {
                Unit
            },
        )
    }

    object WalletNotifyFlows {
        /**
         * No push listener feeds this emitter within this object.
         */
        val rechargeBalanceState = EventEmitter<Long>(0)

        val rechargeSuccessFlow =
            ModuleNotifyListener<NotifyRechargeBalanceSuccess, RechargeInfo2>(
                NotifyPushCenter::addNotifyRechargeBalanceSuccessListener,
                NotifyPayload::recharge_balance_success,
                {
                    // No field of the recharge payload is read; each success yields a fresh
                    // default RechargeInfo2 that acts as a bare signal.
                    RechargeInfo2()
                },
            )

        /**
         * The mapper yields null for cards of type NONE. The channel, on its own scope, keeps only
         * the newest unread reward.
         */
        val registerRewardFlow =
            ModuleNotifyListener<NotifyRegisterReward, VideoCardGetInfo?>(
                NotifyPushCenter::addNotifyRegisterRewardListener,
                NotifyPayload::register_reward,
                {
                    toVideoCardGetInfo(it)
                },
            ).collectIntoChannel(
                scope = CoroutineScope(Dispatchers.Default),
                capacity = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST,
            )

        /**
         * Returns null for VIDEO_CARD_TYPE_NONE, because the return inside the when leaves the
         * whole function before the constructor runs. For example, a COMMON card with card_num 3
         * becomes type Common with num 3, and its url, expiry, video url and stay duration are
         * copied unchanged.
         */
        private fun toVideoCardGetInfo(r: NotifyRegisterReward): VideoCardGetInfo? {
            return VideoCardGetInfo(
                type =
                    when (r.video_card_type) {
                        VideoCardType.VIDEO_CARD_TYPE_COMMON -> com.live.darling.data.model.wallet.VideoCardType.Common
                        VideoCardType.VIDEO_CARD_TYPE_MATCH_CALL -> com.live.darling.data.model.wallet.VideoCardType.MatchCall
                        VideoCardType.VIDEO_CARD_TYPE_NONE -> return null
                    },
                imgUrl = r.url,
                num = r.card_num,
                expireTime = r.expire_time,
                videoUrl = r.video_url,
                stayDuration = r.stay_duration,
            )
        }
    }

    object GiftNotifyFlows {
        /**
         * Unlike the ModuleNotifyListener entries, this registers through SendGiftListeners and
         * reads the sendGift field of each payload before converting it with toSendGiftEvent.
         */
        val sendGiftStream =
            ManagedEventFlow<NotifySendGift, SendGiftEvent>(
                SendGiftListeners::addNotifySendGiftListener,
                { it.sendGift },
                { it.toSendGiftEvent() },
            )

        /**
         * These three emitters have no push listener attached in this object.
         */
        val sendGiftFlow = EventEmitter<SendGiftEvent>(0)
    val giftResultFlow = EventEmitter<SendGiftFailEvent>(0)
    val sendGiftRespFlow = EventEmitter<SendGiftResp>(0)

        /**
         * Maps a gift request; a missing user or gift info becomes null, and gift_count passes
         * through as quantity.
         */
        val inviteSendGiftFlow =
            ModuleNotifyListener<NotifyInviteSendGift, AskGiftEvent>(
                NotifyPushCenter::addNotifyInviteSendGiftListener,
                NotifyPayload::invite_send_gift,
                {
                    AskGiftEvent(
                        askedUid = it.fuid,
                        askedUser = it.fuser_info?.toBizUserInfo(null),
                        giftInfo = it.gift_info?.let(GiftConverter::toGiftInfo),
                        quantity = it.gift_count,
                    )
                },
            )

        /**
         * A separate SendGiftEvent emitter, distinct from both sendGiftFlow and sendGiftStream.
         */
        val sendGiftEventFlow = EventEmitter<SendGiftEvent>(0)

        /**
         * Converts a NotifySendGift into a SendGiftEvent. Strategy, batch type and scene are
         * looked up by their proto integer value; a value the app enum does not know falls back to
         * that enum's first declared constant instead of failing. Receivers are all mapped, so an
         * empty list stays empty. context is copied into a new LinkedHashMap, so later changes to
         * the proto map do not reach the event. A null amount_level gives a null amountLevel.
         */
        private fun NotifySendGift.toSendGiftEvent(): SendGiftEvent =
            SendGiftEvent(
                seqId = seq_id,
                giftInfo = this.gift_info?.let(GiftConverter::toGiftInfo),
                quantity = quantity,
                sender = this.sender?.let(CoreUserInfoMapper::toCoreUserInfo),
                receivers = this.receivers.map(CoreUserInfoMapper::toCoreUserInfo),
                timeSent = time_sent,
                strategy = com.live.darling.data.model.revenue.GiftStrategy.fromValue(strategy.value)
                    ?: com.live.darling.data.model.revenue.GiftStrategy.values()[0],
                batchType = com.live.darling.data.model.revenue.GiftBatchType.fromValue(batch_type.value)
                    ?: com.live.darling.data.model.revenue.GiftBatchType.values()[0],
                expand = this.expand,
                context = com.live.darling.data.model.revenue.GiftContext(LinkedHashMap(this.context)),
                scene = com.live.darling.data.model.revenue.GiftScene.fromValue(scene.value)
                    ?: com.live.darling.data.model.revenue.GiftScene.values()[0],
                roomId = room_id,
                amountLevel = amount_level?.let {
                    // Copies amount and level field for field.
                    GiftAmountLevel(
                        amount = it.amount,
                        level = it.level,
                    )
                },
            )
    }
}
