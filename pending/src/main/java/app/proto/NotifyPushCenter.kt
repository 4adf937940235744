package app.proto

import app.lifecycle.RayNetLog
import app.net.PersistentConnectionInfo
import app.net.PushListener
import app.net.PushMessage
import app.network4.RequestApi
import app.push.PushCallback
import app.locator.ServiceLocator
import com.google.android.gms.internal.measurement.p8_2
import com.squareup.wire.Message

/**
 * Each instance registers one PushListener under the given key while it is being constructed. It
 * then routes every message-typed field of a decoded Notify payload to the listener list whose
 * type exactly matches that field's runtime class.
 */
@Suppress("UNCHECKED_CAST")
class NotifyPushCenter(
    key: String,
) {

    companion object {

        @JvmField
        val instances = HashMap<String, NotifyPushCenter>()
    }

    init {
        val pushListener = object : PushListener {

            override fun onMessage(connectionInfo: PersistentConnectionInfo, pushMessage: PushMessage) {
                // Pushes for any other notifyPkg are ignored here without decoding the body.
                if (pushMessage.notifyPkg != "api.darling.Notify") return
                val notifications = parseNotify(pushMessage)
                // A null result means parsing failed, so nothing is dispatched. Otherwise each
                // notification is dispatched separately, in the order they were read, with the
                // same seqId, roomId and callId.
                notifications?.forEach {
                    dispatchNotification(pushMessage.seqId, pushMessage.roomId, pushMessage.callId, it)
                }
            }

            // Collects every non-null message-typed field of the decoded payload
            private fun parseNotify(pushMessage: PushMessage): ArrayList<Any>? {
                // The whole body is one NotifyPayload; each kind of notification is carried in its
                // own field of it.
                val message = NotifyPayload.ADAPTER.decode(pushMessage.body)
                return try {
                    // Only fields whose declared type is a Wire Message are read, so fields of
                    // other types, such as the unknown-fields bytes, are skipped. Unset fields
                    // read as null and are dropped by mapNotNull. A payload with two message
                    // fields set yields two notifications.
                    val messages = message.javaClass.declaredFields.mapNotNull {
                        if (Message::class.java.isAssignableFrom(it.type)) {
                            // Kotlin vals are backed by private fields, so reflection must make
                            // them accessible before reading.
                            it.isAccessible = true
                            return@mapNotNull it[message]
                        }
                        return@mapNotNull null
                    }
                    val notifications = ArrayList(messages)
                    // The raw and parsed messages are logged only when p8_2.a is true.
                    if (p8_2.a) {
                        RayNetLog.info("NotifyPushCenter", "RawPushMessage = $pushMessage, ParsedMessages: $notifications")
                    }
                    notifications
                } catch (e: Exception) {
                    RayNetLog.errorThrowable("NotifyPushCenter", "Parse notify error", e)
                    null
                }
            }
        }

        // Constructing this class fails with IllegalStateException if no RequestApi is in the
        // registry at that point. The listener is only registered once the lookup succeeds.
        val requestApi = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException("Need impl ${RequestApi::class.java.simpleName} interface")
        (requestApi as RequestApi).registerPush(key, pushListener)
    }

    /**
     * There is one list per notification class. A callback added to a list receives only
     * notifications whose runtime class is exactly that list's type parameter. Each list here is
     * matched by a branch in dispatchNotification.
     */
    @JvmField internal val listeners01 = ArrayList<PushCallback<NotifyRoomMessage>>()
    @JvmField internal val listeners02 = ArrayList<PushCallback<PushPayload02>>()
    @JvmField internal val listeners03 = ArrayList<PushCallback<PushPayload03>>()
    @JvmField internal val listeners04 = ArrayList<PushCallback<NotifyOnlineUsers>>()
    @JvmField internal val listeners05 = ArrayList<PushCallback<NotifyRoomInfoModify>>()
    @JvmField internal val listeners06 = ArrayList<PushCallback<NotifyRoomLevelModify>>()
    @JvmField internal val listeners07 = ArrayList<PushCallback<NotifyRoomSettingsModify>>()
    @JvmField internal val listeners08 = ArrayList<PushCallback<NotifyUserRoleModify>>()
    @JvmField internal val listeners09 = ArrayList<PushCallback<NotifyKickUser>>()
    @JvmField internal val listeners10 = ArrayList<PushCallback<NotifySeatListChange>>()
    @JvmField internal val listeners11 = ArrayList<PushCallback<NotifySeatInvitation>>()
    @JvmField internal val listeners12 = ArrayList<PushCallback<NotifyKickSeat>>()
    @JvmField internal val listeners13 = ArrayList<PushCallback<NotifyApplyEnterSeat>>()
    @JvmField internal val listeners14 = ArrayList<PushCallback<NotifyApproveApplyEnterSeat>>()
    @JvmField internal val listeners15 = ArrayList<PushCallback<NotifyMuteMic>>()
    @JvmField internal val listeners16 = ArrayList<PushCallback<NotifyLiveEnd>>()
    @JvmField internal val listeners17 = ArrayList<PushCallback<PushPayload17>>()
    @JvmField internal val listeners18 = ArrayList<PushCallback<NotifyVideoCall>>()
    @JvmField internal val listeners19 = ArrayList<PushCallback<NotifyInviteSendGift>>()
    @JvmField internal val listeners20 = ArrayList<PushCallback<NotifyBecomeAnchor>>()
    @JvmField internal val listeners21 = ArrayList<PushCallback<NotifyCallNoEnoughCoin>>()
    @JvmField internal val listeners22 = ArrayList<PushCallback<NotifyRechargeBalanceSuccess>>()
    @JvmField internal val listeners23 = ArrayList<PushCallback<ApmUploadLogMsg>>()
    @JvmField internal val listeners24 = ArrayList<PushCallback<NotifyVideoGuide>>()
    @JvmField internal val listeners25 = ArrayList<PushCallback<NotifyRegisterReward>>()
    @JvmField internal val listeners26 = ArrayList<PushCallback<NotifyBindInviteCodeSuccess>>()
    @JvmField internal val listeners27 = ArrayList<PushCallback<NotifyUserScoreSwitchChange>>()
    @JvmField internal val listeners28 = ArrayList<PushCallback<NotifyUserScoreListChange>>()
    @JvmField internal val listeners29 = ArrayList<PushCallback<NotifyRoomModeModify>>()
    @JvmField internal val listeners30 = ArrayList<PushCallback<NotifyLiveRoomPunish>>()
    @JvmField internal val listeners31 = ArrayList<PushCallback<NobilityEvent>>()
    @JvmField internal val listeners32 = ArrayList<PushCallback<NotifyHotRoomGuide>>()
    @JvmField internal val listeners33 = ArrayList<PushCallback<PushPayload33>>()
    @JvmField internal val listeners34 = ArrayList<PushCallback<NotifyGameCountDown>>()
    @JvmField internal val listeners35 = ArrayList<PushCallback<NotifyGameInvite>>()
    @JvmField internal val listeners36 = ArrayList<PushCallback<NotifyNormalMarking>>()
    @JvmField internal val listeners37 = ArrayList<PushCallback<NotifyNewFollowNums>>()
    @JvmField internal val listeners38 = ArrayList<PushCallback<NotifyBeFriend>>()

    /**
     * The seqId, roomId and callId arguments are passed through unchanged to every callback.
     * Callbacks run synchronously on the calling thread, in the order they were added to their
     * list.
     */
    private fun dispatchNotification(seqId: Long, roomId: Long?, callId: String?, notify: Any) {
        if (p8_2.a) {
            RayNetLog.info("NotifyPushCenter", "dispatchNotification: $notify")
        }
        // This compares Class objects for equality, so a subclass of a listed type matches no
        // branch. With no else branch, any class not listed here is dropped without a log entry.
        when (notify::class.java) {
            NotifyRoomMessage::class.java -> {
                listeners01.forEach {
                    (it as PushCallback<NotifyRoomMessage>).onMessage(notify as NotifyRoomMessage, seqId, roomId, callId)
                }
            }
            PushPayload02::class.java -> {
                listeners02.forEach {
                    (it as PushCallback<PushPayload02>).onMessage(notify as PushPayload02, seqId, roomId, callId)
                }
            }
            PushPayload03::class.java -> {
                listeners03.forEach {
                    (it as PushCallback<PushPayload03>).onMessage(notify as PushPayload03, seqId, roomId, callId)
                }
            }
            NotifyOnlineUsers::class.java -> {
                listeners04.forEach {
                    (it as PushCallback<NotifyOnlineUsers>).onMessage(notify as NotifyOnlineUsers, seqId, roomId, callId)
                }
            }
            NotifyRoomInfoModify::class.java -> {
                listeners05.forEach {
                    (it as PushCallback<NotifyRoomInfoModify>).onMessage(notify as NotifyRoomInfoModify, seqId, roomId, callId)
                }
            }
            NotifyRoomLevelModify::class.java -> {
                listeners06.forEach {
                    (it as PushCallback<NotifyRoomLevelModify>).onMessage(notify as NotifyRoomLevelModify, seqId, roomId, callId)
                }
            }
            NotifyRoomSettingsModify::class.java -> {
                listeners07.forEach {
                    (it as PushCallback<NotifyRoomSettingsModify>).onMessage(notify as NotifyRoomSettingsModify, seqId, roomId, callId)
                }
            }
            NotifyUserRoleModify::class.java -> {
                listeners08.forEach {
                    (it as PushCallback<NotifyUserRoleModify>).onMessage(notify as NotifyUserRoleModify, seqId, roomId, callId)
                }
            }
            NotifyKickUser::class.java -> {
                listeners09.forEach {
                    (it as PushCallback<NotifyKickUser>).onMessage(notify as NotifyKickUser, seqId, roomId, callId)
                }
            }
            NotifySeatListChange::class.java -> {
                listeners10.forEach {
                    (it as PushCallback<NotifySeatListChange>).onMessage(notify as NotifySeatListChange, seqId, roomId, callId)
                }
            }
            NotifySeatInvitation::class.java -> {
                listeners11.forEach {
                    (it as PushCallback<NotifySeatInvitation>).onMessage(notify as NotifySeatInvitation, seqId, roomId, callId)
                }
            }
            NotifyKickSeat::class.java -> {
                listeners12.forEach {
                    (it as PushCallback<NotifyKickSeat>).onMessage(notify as NotifyKickSeat, seqId, roomId, callId)
                }
            }
            NotifyApplyEnterSeat::class.java -> {
                listeners13.forEach {
                    (it as PushCallback<NotifyApplyEnterSeat>).onMessage(notify as NotifyApplyEnterSeat, seqId, roomId, callId)
                }
            }
            NotifyApproveApplyEnterSeat::class.java -> {
                listeners14.forEach {
                    (it as PushCallback<NotifyApproveApplyEnterSeat>).onMessage(
                        notify as NotifyApproveApplyEnterSeat,
                        seqId,
                        roomId,
                        callId
                    )
                }
            }
            NotifyMuteMic::class.java -> {
                listeners15.forEach {
                    (it as PushCallback<NotifyMuteMic>).onMessage(notify as NotifyMuteMic, seqId, roomId, callId)
                }
            }
            NotifyLiveEnd::class.java -> {
                listeners16.forEach {
                    (it as PushCallback<NotifyLiveEnd>).onMessage(notify as NotifyLiveEnd, seqId, roomId, callId)
                }
            }
            PushPayload17::class.java -> {
                listeners17.forEach {
                    (it as PushCallback<PushPayload17>).onMessage(notify as PushPayload17, seqId, roomId, callId)
                }
            }
            NotifyVideoCall::class.java -> {
                listeners18.forEach {
                    (it as PushCallback<NotifyVideoCall>).onMessage(notify as NotifyVideoCall, seqId, roomId, callId)
                }
            }
            NotifyInviteSendGift::class.java -> {
                listeners19.forEach {
                    (it as PushCallback<NotifyInviteSendGift>).onMessage(notify as NotifyInviteSendGift, seqId, roomId, callId)
                }
            }
            NotifyBecomeAnchor::class.java -> {
                listeners20.forEach {
                    (it as PushCallback<NotifyBecomeAnchor>).onMessage(notify as NotifyBecomeAnchor, seqId, roomId, callId)
                }
            }
            NotifyCallNoEnoughCoin::class.java -> {
                listeners21.forEach {
                    (it as PushCallback<NotifyCallNoEnoughCoin>).onMessage(notify as NotifyCallNoEnoughCoin, seqId, roomId, callId)
                }
            }
            NotifyRechargeBalanceSuccess::class.java -> {
                listeners22.forEach {
                    (it as PushCallback<NotifyRechargeBalanceSuccess>).onMessage(notify as NotifyRechargeBalanceSuccess, seqId, roomId, callId)
                }
            }
            ApmUploadLogMsg::class.java -> {
                listeners23.forEach {
                    (it as PushCallback<ApmUploadLogMsg>).onMessage(notify as ApmUploadLogMsg, seqId, roomId, callId)
                }
            }
            NotifyVideoGuide::class.java -> {
                listeners24.forEach {
                    (it as PushCallback<NotifyVideoGuide>).onMessage(notify as NotifyVideoGuide, seqId, roomId, callId)
                }
            }
            NotifyRegisterReward::class.java -> {
                listeners25.forEach {
                    (it as PushCallback<NotifyRegisterReward>).onMessage(notify as NotifyRegisterReward, seqId, roomId, callId)
                }
            }
            NotifyBindInviteCodeSuccess::class.java -> {
                listeners26.forEach {
                    (it as PushCallback<NotifyBindInviteCodeSuccess>).onMessage(notify as NotifyBindInviteCodeSuccess, seqId, roomId, callId)
                }
            }
            NotifyUserScoreSwitchChange::class.java -> {
                listeners27.forEach {
                    (it as PushCallback<NotifyUserScoreSwitchChange>).onMessage(notify as NotifyUserScoreSwitchChange, seqId, roomId, callId)
                }
            }
            NotifyUserScoreListChange::class.java -> {
                listeners28.forEach {
                    (it as PushCallback<NotifyUserScoreListChange>).onMessage(notify as NotifyUserScoreListChange, seqId, roomId, callId)
                }
            }
            NotifyRoomModeModify::class.java -> {
                listeners29.forEach {
                    (it as PushCallback<NotifyRoomModeModify>).onMessage(notify as NotifyRoomModeModify, seqId, roomId, callId)
                }
            }
            NotifyLiveRoomPunish::class.java -> {
                listeners30.forEach {
                    (it as PushCallback<NotifyLiveRoomPunish>).onMessage(notify as NotifyLiveRoomPunish, seqId, roomId, callId)
                }
            }
            NobilityEvent::class.java -> {
                listeners31.forEach {
                    (it as PushCallback<NobilityEvent>).onMessage(notify as NobilityEvent, seqId, roomId, callId)
                }
            }
            NotifyHotRoomGuide::class.java -> {
                listeners32.forEach {
                    (it as PushCallback<NotifyHotRoomGuide>).onMessage(notify as NotifyHotRoomGuide, seqId, roomId, callId)
                }
            }
            PushPayload33::class.java -> {
                listeners33.forEach {
                    (it as PushCallback<PushPayload33>).onMessage(notify as PushPayload33, seqId, roomId, callId)
                }
            }
            NotifyGameCountDown::class.java -> {
                listeners34.forEach {
                    (it as PushCallback<NotifyGameCountDown>).onMessage(notify as NotifyGameCountDown, seqId, roomId, callId)
                }
            }
            NotifyGameInvite::class.java -> {
                listeners35.forEach {
                    (it as PushCallback<NotifyGameInvite>).onMessage(notify as NotifyGameInvite, seqId, roomId, callId)
                }
            }
            NotifyNormalMarking::class.java -> {
                listeners36.forEach {
                    (it as PushCallback<NotifyNormalMarking>).onMessage(notify as NotifyNormalMarking, seqId, roomId, callId)
                }
            }
            NotifyNewFollowNums::class.java -> {
                listeners37.forEach {
                    (it as PushCallback<NotifyNewFollowNums>).onMessage(notify as NotifyNewFollowNums, seqId, roomId, callId)
                }
            }
            NotifyBeFriend::class.java -> {
                listeners38.forEach {
                    (it as PushCallback<NotifyBeFriend>).onMessage(notify as NotifyBeFriend, seqId, roomId, callId)
                }
            }
        }
    }
}
