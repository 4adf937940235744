// Stand-in for RongCloud IMLib's io.rong.imlib.model.Message (RongCloud IM can't be had here): a
// message as the in-process RongIMClient stores and delivers it.
package io.rong.imlib.model;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.MessageTag;

/**
 * Not Parcelable and with no object name field of its own, unlike RongCloud's Message; its fields
 * are set only by obtain, receivedCopy and the setters.
 */
public class Message {
    private String targetId;
    private Conversation.ConversationType conversationType;
    private MessageContent content;
    private int messageId;
    private String uId;
    private String senderUserId;
    private MessageDirection messageDirection = MessageDirection.SEND;
    private SentStatus sentStatus = SentStatus.SENDING;
    private ReceivedStatus receivedStatus = new ReceivedStatus(0);
    private long sentTime;
    private long receivedTime;
    private String extra;
    private Map<String, String> expansion;
    private boolean canIncludeExpansion;
    private MessagePushConfig messagePushConfig;
    private boolean offline;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        return message;
    }

    /** A copy as the other side receives it: same UId, content and expansion. */
    public Message receivedCopy(String targetId) {
        Message copy = obtain(targetId, conversationType, content);
        copy.uId = uId;
        copy.senderUserId = senderUserId;
        copy.messageDirection = MessageDirection.RECEIVE;
        copy.sentStatus = SentStatus.SENT;
        copy.sentTime = sentTime;
        copy.receivedTime = System.currentTimeMillis();
        copy.canIncludeExpansion = canIncludeExpansion;
        copy.expansion = expansion != null ? new HashMap<>(expansion) : null;
        copy.messagePushConfig = messagePushConfig;
        return copy;
    }

    /**
     * The name comes from the content class's MessageTag, so a null or untagged content gives
     * null, while RongCloud's Message returns the object name it stores.
     */
    public String getObjectName() {
        MessageTag tag = content != null ? content.getClass().getAnnotation(MessageTag.class) : null;
        return tag != null ? tag.value() : null;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public ReceivedStatus getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(ReceivedStatus receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Map<String, String> getExpansion() {
        return expansion;
    }

    public void setExpansion(Map<String, String> expansion) {
        this.expansion = expansion;
    }

    public boolean isCanIncludeExpansion() {
        return canIncludeExpansion;
    }

    public void setCanIncludeExpansion(boolean canIncludeExpansion) {
        this.canIncludeExpansion = canIncludeExpansion;
    }

    public MessagePushConfig getMessagePushConfig() {
        return messagePushConfig;
    }

    public void setMessagePushConfig(MessagePushConfig messagePushConfig) {
        this.messagePushConfig = messagePushConfig;
    }

    /**
     * Always false in this stub, since nothing sets offline, whereas RongCloud's SDK marks
     * messages that arrived while the client was offline.
     */
    public boolean isOffline() {
        return offline;
    }

    @Override
    public String toString() {
        return "Message{id=" + messageId + ", uid=" + uId + ", target=" + targetId + ", sender=" + senderUserId
                + ", " + getObjectName() + ", " + messageDirection + ", " + sentStatus + "}";
    }

    public enum MessageDirection {
        SEND(1), RECEIVE(2);

        private final int value;

        MessageDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum SentStatus {
        SENDING(10), FAILED(20), SENT(30), RECEIVED(40), READ(50), DESTROYED(60), CANCELED(70);

        private final int value;

        SentStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class ReceivedStatus {
        private int flag;

        public ReceivedStatus(int flag) {
            this.flag = flag;
        }

        public boolean isRead() {
            return (flag & 1) == 1;
        }

        public void setRead() {
            flag |= 1;
        }
    }
}
