// Stand-in for RongCloud Push's io.rong.push.notification.PushNotificationMessage (RongCloud IM
// can't be had here): one push notification's fields; a raw push (FCM's "message" data) is, in this
// stand-in, a JSON object of these fields by name (conversationType by its enum name).
package io.rong.push.notification;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.push.RongPushClient;

public class PushNotificationMessage implements java.io.Serializable {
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

    /** The push a raw push names; null when it is not such a JSON object. */
    public static PushNotificationMessage fromRawData(String rawData) {
        try {
            JSONObject json = new JSONObject(rawData);
            PushNotificationMessage m = new PushNotificationMessage();
            m.pushId = json.optString("pushId");
            m.pushTitle = json.optString("pushTitle", null);
            m.pushContent = json.optString("pushContent", null);
            m.pushData = json.optString("pushData", null);
            m.imageUrlFCM = json.optString("imageUrlFCM", null);
            m.targetId = json.optString("targetId");
            m.senderId = json.optString("senderId");
            m.objectName = json.optString("objectName");
            m.conversationType = RongPushClient.ConversationType.valueOf(json.optString("conversationType", "PRIVATE"));
            return m;
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }
}
