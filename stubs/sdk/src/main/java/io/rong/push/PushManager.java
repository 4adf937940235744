// Stand-in for RongCloud Push's io.rong.push.PushManager (RongCloud IM can't be had here): keeps the
// FCM token the app hands over and the last raw push; no push service is reached.
package io.rong.push;

import android.content.Context;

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
    }

    public String getToken() {
        return token;
    }

    public String getLastRawData() {
        return lastRawData;
    }
}
