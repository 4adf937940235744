/*
 * Single entry point for the RongCloud IM features. It implements the app's IM interfaces by
 * forwarding conversation, unread and read-listener calls to a conversation manager, and message
 * and event-listener calls to a message manager. Some sends call the RongIMClient singleton
 * directly, but their results still come back through callbacks bound to the message manager, so
 * its notify methods stay the one place that turns SDK results into app messages. Connection
 * status listeners are wrapped in forwarders that are registered with RongCoreClient.
 */
package app.rongcloud;

import com.live.darling.data.model.im.MediaUploadContent;
import com.live.darling.libs.im.core.model.ConversationType;
import com.live.darling.libs.im.core.model.IMMediaMessageContent;
import com.live.darling.libs.im.core.model.IMMessage;
import com.live.darling.libs.im.core.model.IMMessageContent;

import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import im.ConnectionStatusListener;
import app.im.ImConversationService;
import app.im.ImEventListener;
import app.im.ImListenerRegistry;
import im.ImManagerComponent;
import app.im.ListenerSlot;
import app.im.listener.ConversationReadListener;
import app.im.listener.IMEventListener;
import app.im.listener.MediaUploadHandler;
import app.im.listener.MessageBlockListener;
import app.im.listener.MessageExpansionListener;
import app.im.listener.MessageListener;
import app.im.listener.MessageSendListener;
import app.im.listener.UnreadErrorListener;
import app.im.mapping.ImMessageMapper;
import im.status.IMError;
import app.logging.Logger2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RongImClient implements ImManagerComponent<RongCloudConfigImpl>, ImEventListener, ImConversationService, ImListenerRegistry {
    public final RongCloudMessageImpl messageManager = new RongCloudMessageImpl();
    public final ConversationUnreadManager conversationManager = new ConversationUnreadManager();
    public final RongCloudSupport support = new RongCloudSupport();
    /**
     * Refers to the shared ImListenerRegistry.Defaults.dispatcher slot, so a listener stored
     * through registerListener is seen by every holder of that slot and replaces any earlier one.
     */
    public final ListenerSlot mediaUploader;
    /**
     * Records the forwarder made for each app listener. As a HashMap it relies on the listener's
     * equals and hashCode, and adding an equal listener again replaces the stored forwarder.
     */
    public final HashMap<ConnectionStatusListener, IRongCoreListener.ConnectionStatusListener> statusListeners;

    public RongImClient() {
        this.mediaUploader = ImListenerRegistry.Defaults.dispatcher;
        this.statusListeners = new HashMap<>();
    }

    @Override
    public final void clearConversation(ConversationType type, String str) {
        this.conversationManager.clearConversation(type, str);
    }

    @Override
    public final void onReset() {
        // Reset reaches only the message manager, and the conversation manager keeps its state.
        this.messageManager.onReset();
    }

    @Override
    public final void registerListener(UnreadErrorListener unreadErrorListener) {
        this.mediaUploader.value = unreadErrorListener;
    }

    @Override
    public final void addListener(ConversationReadListener conversationReadListener) {
        this.conversationManager.addListener(conversationReadListener);
    }

    @Override
    public final void onMessageSent(IMEventListener iMEventListener) {
        this.messageManager.onMessageSent(iMEventListener);
    }

    @Override
    public final void onTyping(MessageListener messageListener) {
        this.messageManager.onTyping(messageListener);
    }

    @Override
    public final void onReadReceipt(MessageSendListener messageSendListener) {
        this.messageManager.onReadReceipt(messageSendListener);
    }

    @Override
    public final void onConversationChanged(MessageBlockListener messageBlockListener) {
        this.messageManager.onConversationChanged(messageBlockListener);
    }

    @Override
    public final void onMessageRecalled(MessageExpansionListener messageExpansionListener) {
        this.messageManager.onMessageRecalled(messageExpansionListener);
    }

    public final void sendMessage2(IMMessage message, Function1<? super IMMessage, Unit> onAttached, Function1<? super IMMessage, Unit> onSuccess, Function2<? super IMMessage, ? super IMError, Unit> onError) {
        RongCloudMessageImpl rongCloudMessageImpl = this.messageManager;
        Message rongMessage = ImMessageMapper.toRongMessage(message);
        // Unlike sendContentMessage, this path converts the message itself and calls the SDK
        // directly. SendMessageCallback still routes attach, success and error through
        // messageManager.
        RongIMClient.getInstance().sendMessage(rongMessage, null, null, new SendMessageCallback(rongCloudMessageImpl, onAttached, onSuccess, onError));
    }

    public final void sendContentMessage(String targetId, ConversationType type, IMMessageContent content, Function1<? super IMMessage, Unit> onAttached, Function1<? super IMMessage, Unit> onSuccess, Function2<? super IMMessage, ? super IMError, Unit> onError) {
        this.messageManager.sendMessage(targetId, type, content, onAttached, onSuccess, onError);
    }

    public final void sendMediaMessage(IMMessage message, Function1<? super IMMessage, Unit> onAttached, Function1<? super IMMessage, Unit> onSuccess, Function2<? super IMMessage, ? super Integer, Unit> onProgress, Function2<? super IMMessage, ? super IMError, Unit> onError, Function1<? super IMMessage, Unit> onCanceled) {
        RongCloudMessageImpl rongCloudMessageImpl = this.messageManager;
        IMMessageContent content = message.getContent();
        // Only media content can be uploaded and sent here
        if (content instanceof IMMediaMessageContent) {
            // When the content is not media, the method returns without calling any of the
            // supplied functions, so the caller gets no result at all. Otherwise the converter on
            // the manager's config builds the upload handler.
            MediaUploadHandler handler = rongCloudMessageImpl.getConfig().contentConvertor.toMediaRequest((IMMediaMessageContent) content);
            rongCloudMessageImpl.sendMediaMessageInternal(ImMessageMapper.toRongMessage(message), handler, onAttached, onSuccess, onProgress, onError, onCanceled);
        }
    }

    public final void sendMediaUpload(String targetId, ConversationType type, MediaUploadContent content, String str, Function1 onAttached, Function1 onSuccess, Function2 onProgress, Function2 onError, Function1 onCanceled) {
        this.messageManager.sendMediaContent(targetId, type, content, str, onAttached, onSuccess, onProgress, onError, onCanceled);
    }

    public final void setMessageClaimed(IMMessage message, Boolean bool, Function1 onSuccess, Function2 onError) {
        RongCloudMessageImpl rongCloudMessageImpl = this.messageManager;
        Map expansion = message.getExpansion();
        // The expansion is copied into a new map so the message's own map is not changed. A
        // LinkedHashMap keeps the original order, and with no expansion the map starts empty. For
        // expansion {a=1} and true, the update sends {a=1, is_claimed=true}, and any existing
        // is_claimed value is overwritten.
        HashMap updated = expansion != null ? new LinkedHashMap<>(expansion) : new HashMap<>();
        // bool must not be null, because toString is called on it.
        updated.put("is_claimed", bool.toString());
        String messageId = message.getUId();
        // Without a uid the update is only logged as an error, and neither onSuccess nor onError
        // is called.
        if (messageId == null) {
            Logger2 logger = RongCloudMessageImpl.getLogger();
            String text = "updateMessageExpansions error, messageId=null, expansion=" + updated;
            logger.e(rongCloudMessageImpl.tag, text);
        } else {
            RongIMClient.getInstance().updateMessageExpansion(updated, message.getUId(), new UpdateExpansionCallback(rongCloudMessageImpl, message, updated, onSuccess, messageId, onError));
        }
    }

    @Override
    public final void addConnectionStatusListener(ConnectionStatusListener connectionStatusListener) {
        ConnectionStatusForwarder connectionStatusForwarder = new ConnectionStatusForwarder(connectionStatusListener);
        this.statusListeners.put(connectionStatusListener, connectionStatusForwarder);
        RongCoreClient.addConnectionStatusListener(connectionStatusForwarder);
    }

    @Override
    public final Object getUnreadCount(ConversationType[] conversationTypes, Continuation<? super Integer> continuation) {
        // As a Continuation-style suspend call, the result is either the count or the suspension
        // marker passed back from the conversation manager.
        return this.conversationManager.getUnreadCount(conversationTypes, continuation);
    }
}
