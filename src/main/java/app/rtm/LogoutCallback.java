/*
 * Updates the client after an RTM logout. On success the connection state becomes 2 and all
 * tracked channels are cleared; on failure only a warning is logged and the state is left as it
 * was.
 */
package app.rtm;

import app.logging.AppLogger;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import kotlin.Unit;

public final class LogoutCallback implements ResultCallback<Void> {
    public final AgoraRtmClient client;


    public LogoutCallback(AgoraRtmClient agoraRtmClient) {
        this.client = agoraRtmClient;
    }


    @Override
    public void onSuccess(Void responseInfo) {
        this.client.getClass();
        AppLogger.instance.i(client.tag, new StringBuilder().append("logout").append(" suc").toString());
        client.connectionState = 2;
        // The clearing runs under the client's lock, like the other code here that reads or
        // changes the channel map.
        synchronized (client) {
            client.channels.clear();
            Unit unit = kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        this.client.getClass();
        AppLogger.instance.w(client.tag, new StringBuilder().append("logout").append(" fail ").append(errorInfo != null ? Integer.valueOf(errorInfo.getErrorCode()) : null).append(" msg ").append(errorInfo != null ? errorInfo.getErrorDescription() : null).toString());
    }
}
