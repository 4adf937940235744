package app.rongcloud

import app.im.ImListenerRegistry
import app.im.ListenerSlot
import app.im.listener.ConversationReadListener
import app.im.mapping.RongConversationTypeMapper
import com.live.darling.libs.im.core.model.ConversationType
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Clears and counts unread messages; tells its read listeners, and the registered UnreadErrorListener of failures. */
class ConversationUnreadManager {
    @JvmField
    val cache: ListenerSlot = ImListenerRegistry.Defaults.dispatcher
    @JvmField
    val listeners = LinkedHashSet<ConversationReadListener>()

    fun addListener(listener: ConversationReadListener) {
        listeners.add(listener)
    }

    fun clearConversation(type: ConversationType, targetId: String) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(
            RongConversationTypeMapper.toRongConversationType(type), targetId, ClearUnreadCallback(targetId, this, type)
        )
    }

    /** The unread count of all the given types; 0 when the SDK fails. */
    suspend fun getUnreadCount(types: Array<ConversationType>): Int = suspendCoroutine { cont ->
        RongIMClient.getInstance().getUnreadCount(object : RongIMClient.ResultCallback<Int>() {
            override fun onSuccess(t: Int?) = cont.resume(t ?: 0)

            override fun onError(errorCode: RongIMClient.ErrorCode?) = cont.resume(0)
        }, *types.map { RongConversationTypeMapper.toRongConversationType(it) }.toTypedArray())
    }

    /** Whether the conversation's notifications are off (do not disturb); false when the SDK has no such conversation or fails. */
    suspend fun isMuted(type: ConversationType, targetId: String?): Boolean = suspendCoroutine { cont ->
        RongIMClient.getInstance().getConversation(RongConversationTypeMapper.toRongConversationType(type), targetId,
            object : RongIMClient.ResultCallback<Conversation>() {
                override fun onSuccess(t: Conversation?) = cont.resume(t?.notificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB)

                override fun onError(errorCode: RongIMClient.ErrorCode?) = cont.resume(false)
            })
    }
}
