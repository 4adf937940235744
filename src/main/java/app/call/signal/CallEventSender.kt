/*
 * Turns one local video call event into a protobuf notification and sends it to another user as a
 * private IM message. onEvent maps the local call type and scene enums onto the proto enums and
 * packs them with the call's fields into a NotifyVideoCall inside a NotifyPayload. It encodes that
 * payload into the notify_data of an RtmPayload, Base64-encodes the whole RtmPayload as the text
 * of an OnlineSignalMessageContent, and hands it to BaseImManager for delivery. Nothing is kept
 * between calls, so each event is built and sent on its own.
 */
package app.call.signal

import android.util.Base64
import app.pagecache.NoOpMessageCallback
import app.pagecache.NoOpMessageHandler
import app.event.VideoCallInfo
import app.logging.AppLogger
import app.user2.UserMappingKt.bizUserToProto
import com.dalrarel.biz.proto.VideoCallScene
import com.dalrarel.biz.proto.VideoCallType
import com.live.darling.data.model.im.OnlineSignalMessageContent
import com.live.darling.data.model.call.VideoCallScene as LocalVideoCallScene
import com.live.darling.libs.event.model.call.VideoCallType as LocalVideoCallType
import com.live.darling.libs.im.core.model.ConversationType
import com.live.darling.libs.scommon.RtmPayload
import im.BaseImManager
import app.proto.NotifyPayload
import app.proto.NotifyVideoCall

class CallEventSender : EventCallback {

    override fun onEvent(call: VideoCallInfo, targetUid: String) {
        AppLogger.info(
            TAG,
            "callEvent ${call.type} target $targetUid"
        )
        val notifyPayload = NotifyPayload()
        val callPayload = NotifyVideoCall()
        // The local and proto names differ, so each pairing is spelled out: CALLED_* maps to
        // CALLEE_*, NO_ENOUGH_COIN to NO_COIN and NET_ERR to NET_ERROR. There is no else branch,
        // so every local type must have an arm here for this when expression to compile.
        val type = when (call.type) {
            LocalVideoCallType.VIDEO_CALL_TYPE_NONE -> VideoCallType.VIDEO_CALL_TYPE_NONE
            LocalVideoCallType.VIDEO_CALL_TYPE_CALL_START -> VideoCallType.VIDEO_CALL_TYPE_CALL_START
            LocalVideoCallType.VIDEO_CALL_TYPE_CALL_TIMEOUT -> VideoCallType.VIDEO_CALL_TYPE_CALL_TIMEOUT
            LocalVideoCallType.VIDEO_CALL_TYPE_CALL_CANCEL -> VideoCallType.VIDEO_CALL_TYPE_CALL_CANCEL
            LocalVideoCallType.VIDEO_CALL_TYPE_CALL_HANGUP -> VideoCallType.VIDEO_CALL_TYPE_CALL_HANGUP
            LocalVideoCallType.VIDEO_CALL_TYPE_CALLED_REJECT -> VideoCallType.VIDEO_CALL_TYPE_CALLEE_REJECT
            LocalVideoCallType.VIDEO_CALL_TYPE_CALLED_BUSY -> VideoCallType.VIDEO_CALL_TYPE_CALLEE_BUSY
            LocalVideoCallType.VIDEO_CALL_TYPE_CALLED_TIMEOUT -> VideoCallType.VIDEO_CALL_TYPE_CALLEE_TIMEOUT
            LocalVideoCallType.VIDEO_CALL_TYPE_CALLED_HANGUP -> VideoCallType.VIDEO_CALL_TYPE_CALLEE_HANGUP
            LocalVideoCallType.VIDEO_CALL_TYPE_CALLED_NO_ENOUGH_COIN -> VideoCallType.VIDEO_CALL_TYPE_CALLEE_NO_COIN
            LocalVideoCallType.VIDEO_CALL_TYPE_CALL_NO_ENOUGH_COIN -> VideoCallType.VIDEO_CALL_TYPE_CALL_NO_COIN
            LocalVideoCallType.VIDEO_CALL_TYPE_CALL_NET_ERR -> VideoCallType.VIDEO_CALL_TYPE_CALL_NET_ERROR
            LocalVideoCallType.VIDEO_CALL_TYPE_CALLED_NET_ERR -> VideoCallType.VIDEO_CALL_TYPE_CALLEE_NET_ERROR
        }
        // Unlike the type mapping, any scene without an arm here falls back to NONE instead of
        // failing to compile.
        val scene = when (call.scene) {
            LocalVideoCallScene.VIDEO_CALL_SCENE_NONE -> VideoCallScene.VIDEO_CALL_SCENE_NONE
            LocalVideoCallScene.VIDEO_CALL_SCENE_NORMAL -> VideoCallScene.VIDEO_CALL_SCENE_NORMAL
            LocalVideoCallScene.VIDEO_CALL_SCENE_MATCH -> VideoCallScene.VIDEO_CALL_SCENE_MATCH
            else -> VideoCallScene.VIDEO_CALL_SCENE_NONE
        }
        // The arguments are positional, so they must follow the parameter order of
        // NotifyVideoCall.copy. A missing user is sent as null rather than as a converted proto
        // user.
        val payload = notifyPayload.copy(
            video_call = callPayload.copy(
                type,
                scene,
                call.sid,
                call.user?.let { bizUserToProto(it) },
                call.sendTime,
                call.callId,
                call.channel,
                call.token,
                call.costPerMin,
                call.incomePerMin
            )
        )
        // A targetUid that does not parse as a Long is stored as 0L, so "42a" becomes 0 while "42"
        // becomes 42. The raw string is still used as the IM recipient below.
        val rtmPayload = RtmPayload().copy(
            notify_pkg = "api.darling.Notify",
            notify_data = NotifyPayload.ADAPTER.encodeByteString(payload),
            targetUid = targetUid.toLongOrNull() ?: 0L,
            type = 1
        )
        // The encoded RtmPayload bytes travel as Base64 text, and the DEFAULT flag wraps long
        // output, so the text may contain line breaks.
        val content = OnlineSignalMessageContent(Base64.encodeToString(rtmPayload.encode(), Base64.DEFAULT))
        // The message goes to the targetUid parameter. The no-op callbacks
        // mean send failures are not reported here.
        BaseImManager.instance.listenerRegistry.sendContentMessage(
            targetUid,
            ConversationType.PRIVATE,
            content,
            NoOpMessageCallback,
            NoOpMessageHandler,
            { _, _ -> }
        )
    }

    companion object {
        private const val TAG = "CallEventSender"
    }
}
