/*
 * Reports the outcome of an asynchronous channel join to the client and to a result handler. On
 * success it marks the tracked channel entry connected and notifies the handler with null. If no
 * entry is found, it undoes the join by launching a leave job on the main scope. On failure the
 * handler receives an RtmResult that carries the error code.
 */
package app.rtm;

import app.rtmapi.JoinResultHandler;
import app.logging.AppLogger;
import app.rtmapi.RtmResult;

import kotlin.jvm.functions.Function1;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;

import kotlin.Unit;

public final class JoinChannelCallback implements ResultCallback<Void> {

    /**
     * Fixed to "room" in the constructor; it serves as the map key on success and as the channel
     * id handed to the leave job.
     */
    public final String roomType;
    public final String channelId;
    public final AgoraRtmClient client;
    public final RtmChannel channel;
    public final Function1<RtmResult, Unit> callback;

    public JoinChannelCallback(AgoraRtmClient agoraRtmClient, JoinResultHandler joinResultHandler, String str, RtmChannel rtmChannel) {
        this.client = agoraRtmClient;
        this.roomType = "room";
        this.callback = joinResultHandler;
        this.channelId = str;
        this.channel = rtmChannel;
    }

    @Override
    public void onSuccess(Void responseInfo) {
        AgoraRtmClient agoraRtmClient = this.client;
        String roomType = this.roomType;
        Function1<RtmResult, Unit> function1 = this.callback;
        String channelId = this.channelId;
        RtmChannel rtmChannel = this.channel;
        // The lookup, the state change and the handler call all run under the client's lock, so a
        // logout clearing the map or a release removing an entry cannot interleave with them.
        synchronized (agoraRtmClient) {
            ChannelInfo channelInfo = agoraRtmClient.channels.get(roomType);
            if (channelInfo != null) {
                channelInfo.setConnected(true);
                // A null argument tells the handler the join succeeded.
                function1.invoke(null);
                AppLogger.instance.i(agoraRtmClient.tag, new StringBuilder().append("join channel suc ").append(channelId).toString());

            } else {
                // The channel was left while the join was pending, so leave it again.
                AppLogger.instance.w(agoraRtmClient.tag, "join channel suc but call leave before");
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LeaveChannelJob(agoraRtmClient, rtmChannel, roomType, null));

            }
        }
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        this.client.getClass();
        AppLogger.instance.e(client.tag, new StringBuilder().append("joinChannel").append(" fail ").append(errorInfo != null ? Integer.valueOf(errorInfo.getErrorCode()) : null).append(" msg ").append(errorInfo != null ? errorInfo.getErrorDescription() : null).toString());
        // When no ErrorInfo arrives, -9999999 is reported as the code, so the handler still gets a
        // non-null result.
        this.callback.invoke(new RtmResult(null, errorInfo != null ? errorInfo.getErrorCode() : -9999999));
    }
}
