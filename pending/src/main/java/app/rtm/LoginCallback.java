package app.rtm;

import app.rtmapi.LocalKeyStore;
import app.rtmapi.RtmLogger;
import app.startup.RtmNoOpCallback;

import kotlin.jvm.functions.Function1;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import kotlin.Unit;

/**
 * Records the login outcome: state 1 after success, 2 after failure.
 */
public final class LoginCallback implements ResultCallback<Void> {
    public final AgoraRtmClient client;
    public final Function1<LocalKeyStore, Unit> callback;


    public LoginCallback(AgoraRtmClient agoraRtmClient, RtmNoOpCallback rtmNoOpCallback) {
        this.client = agoraRtmClient;
        // May be null; success then only updates state and logs.
        this.callback = rtmNoOpCallback;
    }


    @Override
    public void onSuccess(Void responseInfo) {
        client.connectionState = 1;
        RtmLogger.get().i(client.tag, new StringBuilder().append("loginRtm").append(" suc").toString());
        Function1<LocalKeyStore, Unit> function1 = this.callback;
        if (function1 != null) {
            // The client itself is passed as the key store.
            function1.invoke(this.client);
        }
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        client.connectionState = 2;
        // A null errorInfo logs "null" for code and message; the callback is never invoked on
        // failure.
        RtmLogger.get().w(client.tag, new StringBuilder().append("loginRtm").append(" fail ").append(errorInfo != null ? Integer.valueOf(errorInfo.getErrorCode()) : null).append(" msg ").append(errorInfo != null ? errorInfo.getErrorDescription() : null).toString());
    }
}
