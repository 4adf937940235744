/*
 * Handles events from one RTM channel for its client and acts only on incoming messages;
 * attribute, member-count, join and leave events are ignored. A message becomes a signal for the
 * dispatcher only if it has non-empty text and its sender's channel id is known and still tracked
 * by the client.
 */
package app.rtm;

import android.util.Log;

import app.cache.AppConfig;

import app.rtm2.Label;


import app.logging.AppLogger;

import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmMessage;

import java.util.List;
import signal.dispatch.SignalDispatcher;

public final class ChannelListener implements RtmChannelListener {

    /**
     * Supplies the log tag and the check for whether a channel is still tracked.
     */
    public final AgoraRtmClient client;

    public ChannelListener(AgoraRtmClient agoraRtmClient) {
        this.client = agoraRtmClient;
    }


    @Override
    public void onAttributesUpdated(List<RtmChannelAttribute> attributes) {
    }

    @Override
    public void onMemberCountUpdated(int memberCount) {
    }

    @Override
    public void onMemberJoined(RtmChannelMember member) {
    }

    @Override
    public void onMemberLeft(RtmChannelMember member) {
    }

    @Override
    public void onMessageReceived(RtmMessage rtmMessage, RtmChannelMember rtmChannelMember) {
        Log.d(client.tag, "onMessageReceive " + (rtmMessage != null ? rtmMessage.getText() : null));
        // Empty or missing text yields no label, so such messages are dropped below along with
        // messages that lack a sender.
        Label proc = rtmMessage != null && rtmMessage.getText() != null && !rtmMessage.getText().isEmpty() ? new Label(rtmMessage.getText()) : null;
        app.rtm2.RtmChannelMember sender = rtmChannelMember != null ? new app.rtm2.RtmChannelMember(rtmChannelMember.getUserId(), rtmChannelMember.getChannelId()) : null;
        if (proc == null || sender == null)
            return;
        String str = sender.getChannelId();
        if (str == null)
            return;
        AgoraRtmClient agoraRtmClient = client;
        // Messages from channels that are no longer tracked are dropped.
        if (!agoraRtmClient.isRoomChannel(str)) {
            AppLogger.instance.w(client.tag, "Deprecate msg: " + proc);
            return;
        }
        // Only the raw text reaches the dispatcher; the sender is used just for the channel check.
        SignalDispatcher.INSTANCE.onSignal(proc.text);

    }
}
