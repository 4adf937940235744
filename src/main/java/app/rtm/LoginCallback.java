/*
 * Records the result of an RTM login in the client's connection state. On success it passes the
 * client, as an RtmService, to an optional callback.
 */
package app.rtm;

import app.rtmcore.RtmService;
import app.logging.AppLogger;

import kotlin.jvm.functions.Function1;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import kotlin.Unit;

public final class LoginCallback implements ResultCallback<Void> {
    public final AgoraRtmClient client;
    public final Function1<RtmService, Unit> callback;


    public LoginCallback(AgoraRtmClient agoraRtmClient, Function1<RtmService, Unit> rtmNoOpCallback) {
        this.client = agoraRtmClient;
        this.callback = rtmNoOpCallback;
    }


    @Override
    public void onSuccess(Void responseInfo) {
        // 1 marks a successful login; the failure path below stores 2, the same value a logout
        // sets.
        client.connectionState = 1;
        AppLogger.instance.i(client.tag, new StringBuilder().append("loginRtm").append(" suc").toString());
        Function1<RtmService, Unit> function1 = this.callback;
        if (function1 != null) {
            // The client itself is passed to the callback.
            function1.invoke(this.client);
        }
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        // The callback is not invoked on failure, so the outcome shows only in the logged code and
        // in this state.
        client.connectionState = 2;
        AppLogger.instance.w(client.tag, new StringBuilder().append("loginRtm").append(" fail ").append(errorInfo != null ? Integer.valueOf(errorInfo.getErrorCode()) : null).append(" msg ").append(errorInfo != null ? errorInfo.getErrorDescription() : null).toString());
    }
}
