// Stand-in for Agora RTM's io.agora.rtm.RtmClient (Agora's native SDK can't run here): login,
// logout and token renewal succeed locally and report the connection state (3 connected,
// 1 disconnected) to the listener; no message ever arrives.
package io.agora.rtm;

import android.content.Context;

public class RtmClient {
    private final RtmClientListener listener;
    private String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("appId is empty");
        }
        return new RtmClient(listener);
    }

    public int setLogFileSize(int fileSizeInKBytes) {
        return 0;
    }

    /**
     * The token is ignored and the callback runs at once on the calling thread, whereas the Agora
     * SDK checks the token with its service and answers later on a thread of its own.
     */
    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (userId == null || userId.isEmpty()) {
            callback.onFailure(new ErrorInfo(3, "invalid user id"));
            return;
        }
        this.userId = userId;
        if (listener != null) {
            listener.onConnectionStateChanged(3, 2);
        }
        callback.onSuccess(null);
    }

    public void logout(ResultCallback<Void> callback) {
        userId = null;
        if (listener != null) {
            listener.onConnectionStateChanged(1, 8);
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void renewToken(String token, ResultCallback<Void> callback) {
        if (userId == null) {
            callback.onFailure(new ErrorInfo(102, "not logged in"));
            return;
        }
        callback.onSuccess(null);
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener channelListener) {
        return new RtmChannel(channelId, channelListener);
    }
}
