// Stand-in for RongCloud Push's io.rong.push.notification.PushNotificationMessage (RongCloud IM
// can't be had here): one push notification's fields.
package io.rong.push.notification;

import io.rong.push.RongPushClient;

public class PushNotificationMessage {
    private String pushId;
    private String pushTitle;
    private String pushContent;
    private String pushData;
    private String imageUrlFCM;
    private String targetId;
    private String senderId;
    private String objectName;
    private RongPushClient.ConversationType conversationType;

    public String getPushId() {
        return pushId;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getPushData() {
        return pushData;
    }

    public String getImageUrlFCM() {
        return imageUrlFCM;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getObjectName() {
        return objectName;
    }

    public RongPushClient.ConversationType getConversationType() {
        return conversationType;
    }
}
