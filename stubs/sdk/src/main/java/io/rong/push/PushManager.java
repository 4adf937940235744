// Stand-in for RongCloud Push's io.rong.push.PushManager (RongCloud IM can't be had here): keeps the
// FCM token the app hands over and the last raw push, and hands each raw push (the stand-in's JSON of a
// PushNotificationMessage's fields) to the app's PushMessageReceiver as the SDK does, by the broadcast
// MESSAGE_ARRIVED; no push service is reached.
package io.rong.push;

import android.content.Context;
import android.content.Intent;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private volatile String token;
    private volatile String lastRawData;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void onReceiveToken(Context context, PushType type, String token) {
        this.token = token;
    }

    public void onPushRawData(Context context, PushType type, String rawData) {
        this.lastRawData = rawData;
        PushNotificationMessage message = PushNotificationMessage.fromRawData(rawData);
        if (message == null) {
            return;
        }
        context.sendBroadcast(new Intent(PushMessageReceiver.MESSAGE_ARRIVED).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message).putExtra(PushMessageReceiver.EXTRA_PUSH_TYPE, type.name()));
    }

    public String getToken() {
        return token;
    }

    public String getLastRawData() {
        return lastRawData;
    }
}
