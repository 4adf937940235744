// Stand-in for RongCloud IMLib's io.rong.imlib.model.Conversation (RongCloud IM can't be had here):
// one conversation as the in-process RongIMClient keeps it (latest message, unread count, top flag).
package io.rong.imlib.model;

/**
 * Holds only the type, target, unread count, top flag and latest message, fed through onMessage
 * and clearUnread, so the titles, drafts and mention counts that RongCloud's Conversation carries
 * are absent.
 */
public class Conversation {
    private final ConversationType conversationType;
    private final String targetId;
    private int unreadMessageCount;
    private boolean top;
    private Message latest;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    /** Kept by the in-process client: a stored message becomes the latest, a counted one unread. */
    public void onMessage(Message message, boolean counted) {
        latest = message;
        if (counted) {
            unreadMessageCount++;
        }
    }

    public void clearUnread() {
        unreadMessageCount = 0;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public boolean isTop() {
        return top;
    }

    public MessageContent getLatestMessage() {
        return latest != null ? latest.getContent() : null;
    }

    public int getLatestMessageId() {
        return latest != null ? latest.getMessageId() : -1;
    }

    public long getSentTime() {
        return latest != null ? latest.getSentTime() : 0L;
    }

    /**
     * Always NOTIFY in this stub, whatever the conversation's setting, unlike RongCloud's
     * Conversation, which returns its stored do-not-disturb status.
     */
    public ConversationNotificationStatus getNotificationStatus() {
        return ConversationNotificationStatus.NOTIFY;
    }

    public enum ConversationType {
        NONE(0), PRIVATE(1), DISCUSSION(2), GROUP(3), CHATROOM(4), CUSTOMER_SERVICE(5), SYSTEM(6);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB(0), NOTIFY(1);

        private final int value;

        ConversationNotificationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
