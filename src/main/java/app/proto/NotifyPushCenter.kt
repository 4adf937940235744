/*
 * Turns push messages received for one registration key into typed callbacks for the app.
 * Construction registers an anonymous PushListener with the RequestApi found through
 * ServiceLocator. Each push whose notifyPkg matches the expected package is decoded as a
 * NotifyPayload, and every set message-typed field of that payload becomes one notification.
 * dispatchNotification then picks a listener list by the notification's exact runtime class and
 * calls every listener in it with the push's seqId, roomId and callId. Callers subscribe through
 * the add…Listener methods, which append to the same lists that dispatch reads.
 */
package app.proto

import app.lifecycle.RayNetLog
import app.net.PersistentConnectionInfo
import app.net.PushListener
import app.net.PushMessage
import app.network4.RequestApi
import app.events.EventListener
import app.locator.ServiceLocator
import com.google.android.gms.internal.measurement.p8_2
import com.squareup.wire.Message

/**
 * This suppresses the warnings from the unchecked listener casts in dispatchNotification. The
 * constructor parameter key is not stored as a property; it is only handed to registerPush in
 * init, to choose which pushes this instance receives.
 */
@Suppress("UNCHECKED_CAST")
class NotifyPushCenter(
    key: String,
) {

    companion object {

        @JvmField
        val instances = HashMap<String, NotifyPushCenter>()
    }

    /**
     * Kotlin runs property initializers and init blocks in the order they appear, so this block
     * executes before the listener lists declared below are created. Code added here must not read
     * those lists.
     */
    init {
        // The anonymous object calls dispatchNotification and so holds a reference to this
        // NotifyPushCenter. Whatever registerPush stores it in therefore keeps the center
        // reachable as well.
        val pushListener = object : PushListener {

            // The push layer calls this for each incoming message. One push can yield several
            // notifications, and all of them share the same seqId, roomId and callId.
            override fun onMessage(connectionInfo: PersistentConnectionInfo, pushMessage: PushMessage) {
                // Pushes under any other package name return here, so they never reach the
                // decoder.
                if (pushMessage.notifyPkg != "api.darling.Notify") return
                val notifications = parseNotify(pushMessage)
                // A null result means decoding or reflection failed and was already logged, so
                // nothing is dispatched. Otherwise the notifications are dispatched one at a time,
                // in list order, on the thread that called onMessage.
                notifications?.forEach {
                    dispatchNotification(pushMessage.seqId, pushMessage.roomId, pushMessage.callId, it)
                }
            }

            // Collects every non-null message-typed field of the decoded payload
            private fun parseNotify(pushMessage: PushMessage): ArrayList<Any>? {
                return try {
                    // Decoding a malformed body throws, and the catch below turns that into a null
                    // result.
                    val message = NotifyPayload.ADAPTER.decode(pushMessage.body)
                    // declaredFields lists only fields declared by the payload class itself, so
                    // inherited state such as unknownFields is not visited. Any field whose
                    // declared type is not a Message subclass, such as an adapter, fails the check
                    // below. The JVM promises no particular order for declaredFields, so the
                    // dispatch order between notifications from one payload is not fixed.
                    val messages = message.javaClass.declaredFields.mapNotNull {
                        if (Message::class.java.isAssignableFrom(it.type)) {
                            // Kotlin keeps val properties in private backing fields unless they
                            // are marked @JvmField. Without this call, the read below would throw
                            // IllegalAccessException.
                            it.isAccessible = true
                            // A field that holds null, as an unset optional message field does, is
                            // dropped by mapNotNull. Example: if only the NotifyUserEnter and
                            // NotifyOnlineUsers fields are set, the result holds those two objects
                            // and onMessage makes two dispatch calls.
                            return@mapNotNull it[message]
                        }
                        return@mapNotNull null
                    }
                    // The copy into an ArrayList only matches the declared return type. An empty
                    // list is a normal outcome and leads to no dispatch.
                    val notifications = ArrayList(messages)
                    // The raw push and the parsed list are logged only while p8_2.a is true.
                    if (p8_2.a) {
                        RayNetLog.info("NotifyPushCenter", "RawPushMessage = $pushMessage, ParsedMessages: $notifications")
                    }
                    notifications
                } catch (e: Exception) {
                    // Any Exception from decoding or reflection is logged with its stack trace and
                    // turned into null, so it does not propagate out of onMessage. Exceptions
                    // thrown later by listeners are outside this try.
                    RayNetLog.errorThrowable("NotifyPushCenter", "Parse notify error", e)
                    null
                }
            }
        }

        // The lookup runs on every construction. If ServiceLocator has no RequestApi, the
        // constructor throws IllegalStateException and no listener is registered, so an
        // implementation must be provided before any NotifyPushCenter is created.
        val requestApi = ServiceLocator.get(RequestApi::class.java)
            ?: throw IllegalStateException("Need impl ${RequestApi::class.java.simpleName} interface")
        (requestApi as RequestApi).registerPush(key, pushListener)
    }

    @JvmField internal val listeners01 = ArrayList<EventListener<NotifyRoomMessage>>()
    @JvmField internal val listeners02 = ArrayList<EventListener<NotifyUserEnter>>()
    @JvmField internal val listeners03 = ArrayList<EventListener<NotifyUserLeave>>()
    @JvmField internal val listeners04 = ArrayList<EventListener<NotifyOnlineUsers>>()
    @JvmField internal val listeners05 = ArrayList<EventListener<NotifyRoomInfoModify>>()
    @JvmField internal val listeners06 = ArrayList<EventListener<NotifyRoomLevelModify>>()
    @JvmField internal val listeners07 = ArrayList<EventListener<NotifyRoomSettingsModify>>()
    @JvmField internal val listeners08 = ArrayList<EventListener<NotifyUserRoleModify>>()
    @JvmField internal val listeners09 = ArrayList<EventListener<NotifyKickUser>>()
    @JvmField internal val listeners10 = ArrayList<EventListener<NotifySeatListChange>>()
    @JvmField internal val listeners11 = ArrayList<EventListener<NotifySeatInvitation>>()
    @JvmField internal val listeners12 = ArrayList<EventListener<NotifyKickSeat>>()
    @JvmField internal val listeners13 = ArrayList<EventListener<NotifyApplyEnterSeat>>()
    @JvmField internal val listeners14 = ArrayList<EventListener<NotifyApproveApplyEnterSeat>>()
    @JvmField internal val listeners15 = ArrayList<EventListener<NotifyMuteMic>>()
    @JvmField internal val listeners16 = ArrayList<EventListener<NotifyLiveEnd>>()
    @JvmField internal val listeners17 = ArrayList<EventListener<NotifyVideoMatch>>()
    @JvmField internal val listeners18 = ArrayList<EventListener<NotifyVideoCall>>()
    @JvmField internal val listeners19 = ArrayList<EventListener<NotifyInviteSendGift>>()
    @JvmField internal val listeners20 = ArrayList<EventListener<NotifyBecomeAnchor>>()
    @JvmField internal val listeners21 = ArrayList<EventListener<NotifyCallNoEnoughCoin>>()
    @JvmField internal val listeners22 = ArrayList<EventListener<NotifyRechargeBalanceSuccess>>()
    @JvmField internal val listeners23 = ArrayList<EventListener<ApmUploadLogMsg>>()
    @JvmField internal val listeners24 = ArrayList<EventListener<NotifyVideoGuide>>()
    @JvmField internal val listeners25 = ArrayList<EventListener<NotifyRegisterReward>>()
    @JvmField internal val listeners26 = ArrayList<EventListener<NotifyBindInviteCodeSuccess>>()
    @JvmField internal val listeners27 = ArrayList<EventListener<NotifyUserScoreSwitchChange>>()
    @JvmField internal val listeners28 = ArrayList<EventListener<NotifyUserScoreListChange>>()
    @JvmField internal val listeners29 = ArrayList<EventListener<NotifyRoomModeModify>>()
    @JvmField internal val listeners30 = ArrayList<EventListener<NotifyLiveRoomPunish>>()
    @JvmField internal val listeners31 = ArrayList<EventListener<NotifyNobilityModify>>()
    @JvmField internal val listeners32 = ArrayList<EventListener<NotifyHotRoomGuide>>()
    @JvmField internal val listeners33 = ArrayList<EventListener<NotifySudGameSettle>>()
    @JvmField internal val listeners34 = ArrayList<EventListener<NotifyGameCountDown>>()
    @JvmField internal val listeners35 = ArrayList<EventListener<NotifyGameInvite>>()
    @JvmField internal val listeners36 = ArrayList<EventListener<NotifyNormalMarking>>()
    @JvmField internal val listeners37 = ArrayList<EventListener<NotifyNewFollowNums>>()
    @JvmField internal val listeners38 = ArrayList<EventListener<NotifyBeFriend>>()

    // Each adds its listener to the list of that notification class.
    fun addApmUploadLogMsgListener(listener: EventListener<ApmUploadLogMsg>) {
        // add does not check for duplicates, so a listener registered twice receives each matching
        // notification twice.
        listeners23.add(listener)
    }

    fun addNotifyApplyEnterSeatListener(listener: EventListener<NotifyApplyEnterSeat>) {
        // These methods must not be called from inside a callback that is iterating the same list.
        // Dispatch walks the list with ArrayList's fail-fast iterator, which throws
        // ConcurrentModificationException when the list changes mid-loop.
        listeners13.add(listener)
    }

    fun addNotifyApproveApplyEnterSeatListener(listener: EventListener<NotifyApproveApplyEnterSeat>) {
        listeners14.add(listener)
    }

    fun addNotifyBeFriendListener(listener: EventListener<NotifyBeFriend>) {
        listeners38.add(listener)
    }

    fun addNotifyBecomeAnchorListener(listener: EventListener<NotifyBecomeAnchor>) {
        listeners20.add(listener)
    }

    fun addNotifyBindInviteCodeSuccessListener(listener: EventListener<NotifyBindInviteCodeSuccess>) {
        listeners26.add(listener)
    }

    fun addNotifyCallNoEnoughCoinListener(listener: EventListener<NotifyCallNoEnoughCoin>) {
        listeners21.add(listener)
    }

    fun addNotifyGameCountDownListener(listener: EventListener<NotifyGameCountDown>) {
        listeners34.add(listener)
    }

    fun addNotifyGameInviteListener(listener: EventListener<NotifyGameInvite>) {
        listeners35.add(listener)
    }

    fun addNotifyHotRoomGuideListener(listener: EventListener<NotifyHotRoomGuide>) {
        listeners32.add(listener)
    }

    fun addNotifyInviteSendGiftListener(listener: EventListener<NotifyInviteSendGift>) {
        listeners19.add(listener)
    }

    fun addNotifyKickSeatListener(listener: EventListener<NotifyKickSeat>) {
        listeners12.add(listener)
    }

    fun addNotifyKickUserListener(listener: EventListener<NotifyKickUser>) {
        listeners09.add(listener)
    }

    fun addNotifyLiveRoomPunishListener(listener: EventListener<NotifyLiveRoomPunish>) {
        listeners30.add(listener)
    }

    fun addNotifyMuteMicListener(listener: EventListener<NotifyMuteMic>) {
        listeners15.add(listener)
    }

    fun addNotifyNewFollowNumsListener(listener: EventListener<NotifyNewFollowNums>) {
        listeners37.add(listener)
    }

    fun addNotifyNobilityModifyListener(listener: EventListener<NotifyNobilityModify>) {
        listeners31.add(listener)
    }

    fun addNotifyNormalMarkingListener(listener: EventListener<NotifyNormalMarking>) {
        listeners36.add(listener)
    }

    fun addNotifyOnlineUsersListener(listener: EventListener<NotifyOnlineUsers>) {
        listeners04.add(listener)
    }

    fun addNotifyRechargeBalanceSuccessListener(listener: EventListener<NotifyRechargeBalanceSuccess>) {
        listeners22.add(listener)
    }

    fun addNotifyRegisterRewardListener(listener: EventListener<NotifyRegisterReward>) {
        listeners25.add(listener)
    }

    fun addNotifyRoomInfoModifyListener(listener: EventListener<NotifyRoomInfoModify>) {
        listeners05.add(listener)
    }

    fun addNotifyRoomMessageListener(listener: EventListener<NotifyRoomMessage>) {
        listeners01.add(listener)
    }

    fun addNotifyRoomModeModifyListener(listener: EventListener<NotifyRoomModeModify>) {
        listeners29.add(listener)
    }

    fun addNotifyRoomSettingsModifyListener(listener: EventListener<NotifyRoomSettingsModify>) {
        listeners07.add(listener)
    }

    fun addNotifySeatInvitationListener(listener: EventListener<NotifySeatInvitation>) {
        listeners11.add(listener)
    }

    fun addNotifySeatListChangeListener(listener: EventListener<NotifySeatListChange>) {
        listeners10.add(listener)
    }

    fun addNotifySudGameSettleListener(listener: EventListener<NotifySudGameSettle>) {
        listeners33.add(listener)
    }

    fun addNotifyUserEnterListener(listener: EventListener<NotifyUserEnter>) {
        listeners02.add(listener)
    }

    fun addNotifyUserRoleModifyListener(listener: EventListener<NotifyUserRoleModify>) {
        listeners08.add(listener)
    }

    fun addNotifyUserScoreListChangeListener(listener: EventListener<NotifyUserScoreListChange>) {
        listeners28.add(listener)
    }

    fun addNotifyUserScoreSwitchChangeListener(listener: EventListener<NotifyUserScoreSwitchChange>) {
        listeners27.add(listener)
    }

    fun addNotifyVideoCallListener(listener: EventListener<NotifyVideoCall>) {
        listeners18.add(listener)
    }

    fun addNotifyVideoGuideListener(listener: EventListener<NotifyVideoGuide>) {
        listeners24.add(listener)
    }

    fun addNotifyVideoMatchListener(listener: EventListener<NotifyVideoMatch>) {
        listeners17.add(listener)
    }

    /**
     * Receives one notification from a decoded push. seqId, roomId and callId are passed unchanged
     * to every listener, and roomId or callId may be null when the push carries none.
     */
    private fun dispatchNotification(seqId: Long, roomId: Long?, callId: String?, notify: Any) {
        if (p8_2.a) {
            RayNetLog.info("NotifyPushCenter", "dispatchNotification: $notify")
        }
        // Matching compares Class objects, so only the exact runtime class selects a branch. A
        // subclass of a listed type matches nothing and is dropped, with no log beyond the info
        // line above.
        when (notify::class.java) {
            NotifyRoomMessage::class.java -> {
                // Listeners are called synchronously, in insertion order. If one throws, the
                // remaining listeners in this list are skipped and the exception propagates out of
                // onMessage, because dispatch runs outside parseNotify's try.
                listeners01.forEach {
                    (it as EventListener<NotifyRoomMessage>).onReceive(notify as NotifyRoomMessage, seqId, roomId, callId)
                }
            }
            NotifyUserEnter::class.java -> {
                listeners02.forEach {
                    (it as EventListener<NotifyUserEnter>).onReceive(notify as NotifyUserEnter, seqId, roomId, callId)
                }
            }
            NotifyUserLeave::class.java -> {
                listeners03.forEach {
                    (it as EventListener<NotifyUserLeave>).onReceive(notify as NotifyUserLeave, seqId, roomId, callId)
                }
            }
            NotifyOnlineUsers::class.java -> {
                listeners04.forEach {
                    (it as EventListener<NotifyOnlineUsers>).onReceive(notify as NotifyOnlineUsers, seqId, roomId, callId)
                }
            }
            NotifyRoomInfoModify::class.java -> {
                listeners05.forEach {
                    (it as EventListener<NotifyRoomInfoModify>).onReceive(notify as NotifyRoomInfoModify, seqId, roomId, callId)
                }
            }
            NotifyRoomLevelModify::class.java -> {
                listeners06.forEach {
                    (it as EventListener<NotifyRoomLevelModify>).onReceive(notify as NotifyRoomLevelModify, seqId, roomId, callId)
                }
            }
            NotifyRoomSettingsModify::class.java -> {
                listeners07.forEach {
                    (it as EventListener<NotifyRoomSettingsModify>).onReceive(notify as NotifyRoomSettingsModify, seqId, roomId, callId)
                }
            }
            NotifyUserRoleModify::class.java -> {
                listeners08.forEach {
                    (it as EventListener<NotifyUserRoleModify>).onReceive(notify as NotifyUserRoleModify, seqId, roomId, callId)
                }
            }
            NotifyKickUser::class.java -> {
                listeners09.forEach {
                    (it as EventListener<NotifyKickUser>).onReceive(notify as NotifyKickUser, seqId, roomId, callId)
                }
            }
            NotifySeatListChange::class.java -> {
                listeners10.forEach {
                    (it as EventListener<NotifySeatListChange>).onReceive(notify as NotifySeatListChange, seqId, roomId, callId)
                }
            }
            NotifySeatInvitation::class.java -> {
                listeners11.forEach {
                    (it as EventListener<NotifySeatInvitation>).onReceive(notify as NotifySeatInvitation, seqId, roomId, callId)
                }
            }
            NotifyKickSeat::class.java -> {
                listeners12.forEach {
                    (it as EventListener<NotifyKickSeat>).onReceive(notify as NotifyKickSeat, seqId, roomId, callId)
                }
            }
            // The field, its add method and its branch here must all use the same list. A branch
            // that reads a list of another element type would fail with a ClassCastException once
            // a listener is invoked with the wrong notification class.
            NotifyApplyEnterSeat::class.java -> {
                listeners13.forEach {
                    (it as EventListener<NotifyApplyEnterSeat>).onReceive(notify as NotifyApplyEnterSeat, seqId, roomId, callId)
                }
            }
            NotifyApproveApplyEnterSeat::class.java -> {
                listeners14.forEach {
                    (it as EventListener<NotifyApproveApplyEnterSeat>).onReceive(
                        notify as NotifyApproveApplyEnterSeat,
                        seqId,
                        roomId,
                        callId
                    )
                }
            }
            NotifyMuteMic::class.java -> {
                listeners15.forEach {
                    (it as EventListener<NotifyMuteMic>).onReceive(notify as NotifyMuteMic, seqId, roomId, callId)
                }
            }
            NotifyLiveEnd::class.java -> {
                listeners16.forEach {
                    (it as EventListener<NotifyLiveEnd>).onReceive(notify as NotifyLiveEnd, seqId, roomId, callId)
                }
            }
            NotifyVideoMatch::class.java -> {
                listeners17.forEach {
                    (it as EventListener<NotifyVideoMatch>).onReceive(notify as NotifyVideoMatch, seqId, roomId, callId)
                }
            }
            NotifyVideoCall::class.java -> {
                listeners18.forEach {
                    (it as EventListener<NotifyVideoCall>).onReceive(notify as NotifyVideoCall, seqId, roomId, callId)
                }
            }
            NotifyInviteSendGift::class.java -> {
                listeners19.forEach {
                    (it as EventListener<NotifyInviteSendGift>).onReceive(notify as NotifyInviteSendGift, seqId, roomId, callId)
                }
            }
            NotifyBecomeAnchor::class.java -> {
                listeners20.forEach {
                    (it as EventListener<NotifyBecomeAnchor>).onReceive(notify as NotifyBecomeAnchor, seqId, roomId, callId)
                }
            }
            NotifyCallNoEnoughCoin::class.java -> {
                listeners21.forEach {
                    (it as EventListener<NotifyCallNoEnoughCoin>).onReceive(notify as NotifyCallNoEnoughCoin, seqId, roomId, callId)
                }
            }
            NotifyRechargeBalanceSuccess::class.java -> {
                listeners22.forEach {
                    (it as EventListener<NotifyRechargeBalanceSuccess>).onReceive(notify as NotifyRechargeBalanceSuccess, seqId, roomId, callId)
                }
            }
            // ApmUploadLogMsg reaches this branch in the same way as the Notify types: it only has
            // to be the runtime class of a set Message-typed field of NotifyPayload.
            ApmUploadLogMsg::class.java -> {
                listeners23.forEach {
                    (it as EventListener<ApmUploadLogMsg>).onReceive(notify as ApmUploadLogMsg, seqId, roomId, callId)
                }
            }
            NotifyVideoGuide::class.java -> {
                listeners24.forEach {
                    (it as EventListener<NotifyVideoGuide>).onReceive(notify as NotifyVideoGuide, seqId, roomId, callId)
                }
            }
            NotifyRegisterReward::class.java -> {
                listeners25.forEach {
                    (it as EventListener<NotifyRegisterReward>).onReceive(notify as NotifyRegisterReward, seqId, roomId, callId)
                }
            }
            NotifyBindInviteCodeSuccess::class.java -> {
                listeners26.forEach {
                    (it as EventListener<NotifyBindInviteCodeSuccess>).onReceive(notify as NotifyBindInviteCodeSuccess, seqId, roomId, callId)
                }
            }
            NotifyUserScoreSwitchChange::class.java -> {
                listeners27.forEach {
                    (it as EventListener<NotifyUserScoreSwitchChange>).onReceive(notify as NotifyUserScoreSwitchChange, seqId, roomId, callId)
                }
            }
            NotifyUserScoreListChange::class.java -> {
                listeners28.forEach {
                    (it as EventListener<NotifyUserScoreListChange>).onReceive(notify as NotifyUserScoreListChange, seqId, roomId, callId)
                }
            }
            NotifyRoomModeModify::class.java -> {
                listeners29.forEach {
                    (it as EventListener<NotifyRoomModeModify>).onReceive(notify as NotifyRoomModeModify, seqId, roomId, callId)
                }
            }
            NotifyLiveRoomPunish::class.java -> {
                listeners30.forEach {
                    (it as EventListener<NotifyLiveRoomPunish>).onReceive(notify as NotifyLiveRoomPunish, seqId, roomId, callId)
                }
            }
            NotifyNobilityModify::class.java -> {
                listeners31.forEach {
                    (it as EventListener<NotifyNobilityModify>).onReceive(notify as NotifyNobilityModify, seqId, roomId, callId)
                }
            }
            NotifyHotRoomGuide::class.java -> {
                listeners32.forEach {
                    (it as EventListener<NotifyHotRoomGuide>).onReceive(notify as NotifyHotRoomGuide, seqId, roomId, callId)
                }
            }
            NotifySudGameSettle::class.java -> {
                listeners33.forEach {
                    (it as EventListener<NotifySudGameSettle>).onReceive(notify as NotifySudGameSettle, seqId, roomId, callId)
                }
            }
            NotifyGameCountDown::class.java -> {
                listeners34.forEach {
                    (it as EventListener<NotifyGameCountDown>).onReceive(notify as NotifyGameCountDown, seqId, roomId, callId)
                }
            }
            NotifyGameInvite::class.java -> {
                listeners35.forEach {
                    (it as EventListener<NotifyGameInvite>).onReceive(notify as NotifyGameInvite, seqId, roomId, callId)
                }
            }
            NotifyNormalMarking::class.java -> {
                listeners36.forEach {
                    (it as EventListener<NotifyNormalMarking>).onReceive(notify as NotifyNormalMarking, seqId, roomId, callId)
                }
            }
            NotifyNewFollowNums::class.java -> {
                listeners37.forEach {
                    (it as EventListener<NotifyNewFollowNums>).onReceive(notify as NotifyNewFollowNums, seqId, roomId, callId)
                }
            }
            // This is the last branch, and the when has no else. A notification class not listed
            // above falls through silently, so a new payload field needs its own list and branch
            // before any listener can be called.
            NotifyBeFriend::class.java -> {
                listeners38.forEach {
                    (it as EventListener<NotifyBeFriend>).onReceive(notify as NotifyBeFriend, seqId, roomId, callId)
                }
            }
        }
    }
}
