// Stand-in for RongCloud IMLib's io.rong.imlib.RongIMClient (RongCloud IM can't be had here): a
// small IM client working in this process. connect(token) signs in as the user the token names;
// a sent message is stored in the sender's conversation, reported sent, and delivered to the target
// (same UId, direction RECEIVE, stored in the target's conversation with the sender): told to this
// process's receive listeners when the target is the user signed in, else when the target signs in
// (offline). Each user's conversations, histories and unread counts are kept in memory;
// MessageTag flags decide what is stored and counted. Callbacks run on the calling thread; a sent
// message's result comes on a later turn of the main looper. The app's server's part in a sent
// message (a gift's payment and seq id) is asked of the stand-in server.
package io.rong.imlib;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.MediaMessageContent;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    final List<IRongCoreListener.ConnectionStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> histories = new HashMap<>();
    private final Map<Integer, Message> messages = new HashMap<>();
    private final List<Class<? extends MessageContent>> messageTypes = new ArrayList<>();
    private final Map<String, List<Message>> offline = new HashMap<>();
    private int nextMessageId = 1;
    private String userId;
    private MessageExpansionListener expansionListener;
    private IRongCoreListener.MessageBlockListener blockListener;
    private OnRecallMessageListener recallListener;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * The classes are only kept: nothing here reads the list, so an unregistered content class is
     * sent and received all the same, whereas RongCloud decodes only registered custom types when
     * a message arrives.
     */
    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        synchronized (INSTANCE) {
            INSTANCE.messageTypes.addAll(types);
        }
    }

    public static void setOnRecallMessageListener(OnRecallMessageListener listener) {
        INSTANCE.recallListener = listener;
    }

    /** Signs in as the user the token names; an empty token is refused as incorrect. */
    void connect(String token, IRongCoreCallback.ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            notifyStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            callback.onError(IRongCoreEnum.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return;
        }
        // Any non-empty token connects at once and with no network, whereas RongCloud checks the
        // token with its servers and reports the outcome later.
        notifyStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTING);
        synchronized (this) {
            userId = token;
        }
        callback.onDatabaseOpened(IRongCoreEnum.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        notifyStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        callback.onSuccess(token);
        List<Message> queued;
        synchronized (this) {
            queued = offline.remove(token);
        }
        for (Message message : queued != null ? queued : Collections.<Message>emptyList()) {
            tell(message, true);
        }
    }

    public void logout() {
        synchronized (this) {
            userId = null;
        }
        notifyStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    public String getCurrentUserId() {
        return userId;
    }

    private void notifyStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus status) {
        for (IRongCoreListener.ConnectionStatusListener listener : statusListeners) {
            listener.onChanged(status);
        }
    }

    public void setMessageExpansionListener(MessageExpansionListener listener) {
        this.expansionListener = listener;
    }

    public void setMessageBlockListener(IRongCoreListener.MessageBlockListener listener) {
        this.blockListener = listener;
    }

    private static String key(String owner, Conversation.ConversationType type, String targetId) {
        return owner + "/" + type + "/" + targetId;
    }

    /** The signed-in user's conversation with targetId. */
    private String key(Conversation.ConversationType type, String targetId) {
        return key(userId, type, targetId);
    }

    private boolean mine(String key) {
        return key.startsWith(userId + "/");
    }

    private static int flag(MessageContent content) {
        MessageTag tag = content != null ? content.getClass().getAnnotation(MessageTag.class) : null;
        return tag != null ? tag.flag() : MessageTag.NONE;
    }

    /** Stores a message in owner's conversation (when its flag says so); counted ones raise unread. */
    private synchronized void store(Message message, String owner) {
        int flag = flag(message.getContent());
        message.setMessageId(nextMessageId++);
        messages.put(message.getMessageId(), message);
        if ((flag & MessageTag.ISPERSISTED) == 0) {
            return;
        }
        String key = key(owner, message.getConversationType(), message.getTargetId());
        histories.computeIfAbsent(key, k -> new ArrayList<>()).add(message);
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation(message.getConversationType(), message.getTargetId());
            conversations.put(key, conversation);
        }
        boolean counted = message.getMessageDirection() == Message.MessageDirection.RECEIVE
                && (flag & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED;
        conversation.onMessage(message, counted);
    }

    /** Stores the outgoing message, or fails it when no user is connected. */
    private boolean attach(Message message) {
        String sender;
        synchronized (this) {
            sender = userId;
        }
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(sender);
        message.setSentTime(System.currentTimeMillis());
        if (message.getUId() == null) {
            message.setUId(UUID.randomUUID().toString());
        }
        message.setSentStatus(Message.SentStatus.SENDING);
        store(message, sender);
        return sender != null;
    }

    /** The target's copy: told here when the target is signed in, else kept until it signs in. */
    private void deliver(Message message) {
        Message received = message.receivedCopy(message.getSenderUserId());
        String target = message.getTargetId();
        synchronized (this) {
            store(received, target);
            if (!target.equals(userId)) {
                offline.computeIfAbsent(target, k -> new ArrayList<>()).add(received);
                return;
            }
        }
        tell(received, false);
    }

    private void tell(Message received, boolean wasOffline) {
        ReceivedProfile profile = new ReceivedProfile(wasOffline);
        for (OnReceiveMessageWrapperListener listener : receiveListeners) {
            listener.onReceivedMessage(received, profile);
        }
    }

    /**
     * pushContent and pushData are ignored because nothing here sends a push, whereas RongCloud
     * uses them for the notification shown to a target that is offline.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        boolean connected = attach(message);
        callback.onAttached(message);
        // The result comes on a later turn of the main looper, as after a round trip to the IM server.
        new Handler(Looper.getMainLooper()).post(() -> result(message, connected, callback));
    }

    private void result(Message message, boolean connected, IRongCallback.ISendMessageCallback callback) {
        if (!connected) {
            message.setSentStatus(Message.SentStatus.FAILED);
            callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        if (!serverPart(message)) {
            message.setSentStatus(Message.SentStatus.FAILED);
            callback.onError(message, ErrorCode.RC_MSG_SEND_FAIL);
            return;
        }
        message.setSentStatus(Message.SentStatus.SENT);
        callback.onSuccess(message);
        deliver(message);
    }

    /**
     * The app's server's part in a message the IM carries (the server that darling.server names: the stand-in's
     * /stand-in/chat-gift): a gift message is paid by its sender and gets the seq id its receiver claims it by, in the
     * message's expansion ("seq_id"); false: the server refused it (a gift its sender can't pay).
     */
    private static boolean serverPart(Message message) {
        // RongCloud's send never calls the app's own server. Here that call is made only when the
        // darling.server system property is set and the message has content. It runs from result
        // on the main looper, so joining the thread blocks the main thread until the HTTP call
        // ends.
        String server = System.getProperty("darling.server");
        if (server == null || message.getContent() == null) {
            return true;
        }
        int[] code = {200};
        String[] seqId = {""};
        // Off the calling (main) thread, as the network asks.
        Thread call = new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL("http://" + server + "/stand-in/chat-gift?from="
                        + message.getSenderUserId() + "&to=" + message.getTargetId()).openConnection();
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(message.getContent().encode());
                }
                code[0] = c.getResponseCode();
                if (code[0] == 200) {
                    try (InputStream in = c.getInputStream()) {
                        seqId[0] = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                }
            } catch (Exception e) {
                // no server: the message goes as it is
            }
        });
        call.start();
        try {
            call.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (!seqId[0].isEmpty()) {
            Map<String, String> expansion = message.getExpansion() != null ? new HashMap<>(message.getExpansion()) : new HashMap<>();
            expansion.put("seq_id", seqId[0]);
            message.setExpansion(expansion);
        }
        // For example, a 200 reply with body 12 stores seq_id 12 in the expansion and the send
        // goes on, and a 402 reply fails the send. Any other code, or an exception before a
        // response, leaves the message as it is and sends it.
        return code[0] != 402;
    }

    /** The app uploads the file itself and reports through the uploader given to onAttached. */
    public void sendMediaMessage(Message message, String pushContent, String pushData,
            IRongCallback.ISendMediaMessageCallbackWithUploader callback) {
        // As in sendMessage, pushContent and pushData are ignored. A media message also skips the
        // app-server step, and a sender who is not connected gets onError without onAttached.
        boolean connected = attach(message);
        if (!connected) {
            message.setSentStatus(Message.SentStatus.FAILED);
            callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        callback.onAttached(message, new IRongCallback.MediaMessageUploader(message, callback));
    }

    void finishMediaUpload(Message message, Uri remoteUri, IRongCallback.ISendMediaMessageCallbackWithUploader callback) {
        if (remoteUri == null) {
            message.setSentStatus(Message.SentStatus.FAILED);
            callback.onError(message, ErrorCode.RC_MSG_SEND_FAIL);
            return;
        }
        if (message.getContent() instanceof MediaMessageContent) {
            ((MediaMessageContent) message.getContent()).setMediaUrl(remoteUri);
        }
        message.setSentStatus(Message.SentStatus.SENT);
        callback.onSuccess(message);
        deliver(message);
    }

    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        Message message;
        synchronized (this) {
            message = messages.get(messageId);
        }
        if (message != null) {
            message.setExtra(extra);
        }
        callback.onSuccess(message != null);
    }

    public void setMessageSentStatus(Message message, ResultCallback<Boolean> callback) {
        Message stored;
        synchronized (this) {
            stored = messages.get(message.getMessageId());
        }
        if (stored != null) {
            stored.setSentStatus(message.getSentStatus());
        }
        callback.onSuccess(stored != null);
    }

    public void getMessage(int messageId, ResultCallback<Message> callback) {
        Message message;
        synchronized (this) {
            message = messages.get(messageId);
        }
        callback.onSuccess(message);
    }

    /** Merges the expansion into every stored copy of the message; the receiving copies are told. */
    public void updateMessageExpansion(Map<String, String> expansion, String messageUId, OperationCallback callback) {
        List<Message> copies = new ArrayList<>();
        synchronized (this) {
            for (Message message : messages.values()) {
                if (messageUId != null && messageUId.equals(message.getUId())) {
                    copies.add(message);
                }
            }
        }
        // Unlike RongCloud, which limits the number and length of expansion keys and values, this
        // method checks no limits. Whether expansion is allowed is read only from the first copy
        // found.
        if (copies.isEmpty() || !copies.get(0).isCanIncludeExpansion()) {
            callback.onError(ErrorCode.RC_MSG_NOT_FOUND);
            return;
        }
        for (Message message : copies) {
            Map<String, String> merged = message.getExpansion() != null ? new HashMap<>(message.getExpansion()) : new HashMap<>();
            merged.putAll(expansion);
            message.setExpansion(merged);
        }
        callback.onSuccess();
        MessageExpansionListener listener = expansionListener;
        if (listener != null) {
            for (Message message : copies) {
                if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                    listener.onMessageExpansionUpdate(expansion, message);
                }
            }
        }
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Conversation conversation;
        synchronized (this) {
            conversation = conversations.get(key(type, targetId));
        }
        callback.onSuccess(conversation);
    }

    /** Conversations of the given types whose latest message is older than timestamp (0: all), newest first, top ones ahead. */
    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timestamp, int count,
            Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        synchronized (this) {
            for (Map.Entry<String, Conversation> entry : conversations.entrySet()) {
                Conversation conversation = entry.getValue();
                if (mine(entry.getKey()) && (wanted.isEmpty() || wanted.contains(conversation.getConversationType()))
                        && (timestamp <= 0 || conversation.getSentTime() < timestamp)) {
                    list.add(conversation);
                }
            }
        }
        list.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime()));
        callback.onSuccess(new ArrayList<>(list.subList(0, Math.min(count, list.size()))));
    }

    /** Up to count messages older than oldestMessageId (-1: the latest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
            ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (this) {
            List<Message> history = histories.getOrDefault(key(type, targetId), Collections.emptyList());
            for (int i = history.size() - 1; i >= 0 && result.size() < count; i--) {
                Message message = history.get(i);
                if (oldestMessageId < 0 || message.getMessageId() < oldestMessageId) {
                    result.add(message);
                }
            }
        }
        callback.onSuccess(result);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (this) {
            removed = conversations.remove(key(type, targetId)) != null;
        }
        callback.onSuccess(removed);
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            List<Message> history = histories.remove(key(type, targetId));
            if (history != null) {
                for (Message message : history) {
                    messages.remove(message.getMessageId());
                }
            }
        }
        callback.onSuccess(true);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate,
            ResultCallback<Boolean> callback) {
        synchronized (this) {
            String key = key(type, targetId);
            Conversation conversation = conversations.get(key);
            if (conversation == null && needCreate) {
                conversation = new Conversation(type, targetId);
                conversations.put(key, conversation);
            }
            if (conversation != null) {
                conversation.setTop(isTop);
            }
        }
        callback.onSuccess(true);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            Conversation conversation = conversations.get(key(type, targetId));
            if (conversation != null) {
                conversation.clearUnread();
            }
            for (Message message : histories.getOrDefault(key(type, targetId), Collections.emptyList())) {
                message.getReceivedStatus().setRead();
            }
        }
        callback.onSuccess(true);
    }

    public void getUnreadCount(ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        int total = 0;
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        synchronized (this) {
            for (Map.Entry<String, Conversation> entry : conversations.entrySet()) {
                Conversation conversation = entry.getValue();
                if (mine(entry.getKey()) && (wanted.isEmpty() || wanted.contains(conversation.getConversationType()))) {
                    total += conversation.getUnreadMessageCount();
                }
            }
        }
        callback.onSuccess(total);
    }

    public enum ErrorCode {
        RC_NET_CHANNEL_INVALID(30001, "Socket does not exist"),
        RC_MSG_SEND_FAIL(30003, "Send message failed"),
        REJECTED_BY_BLACKLIST(405, "rejected by blacklist"),
        RC_MSG_NOT_FOUND(34001, "Message not found"),
        UNKNOWN(-1, "unknown");

        public final int code;
        public final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }

        public static ErrorCode valueOf(int code) {
            for (ErrorCode value : values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return UNKNOWN;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface MessageExpansionListener {
        void onMessageExpansionUpdate(Map<String, String> expansion, Message message);

        void onMessageExpansionRemove(List<String> keys, Message message);
    }

    /** Told of a recalled message (nothing recalls in this process). */
    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, MessageContent recallNotification);
    }
}
