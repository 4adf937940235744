package app.rtm;

import g20.p_2;

import io.agora.rtm.RtmChannel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import t10.n_2;

/**
 * Coroutine that asks the SDK to leave a channel; the outcome arrives later through
 * LeaveChannelCallback.
 */
public final class LeaveChannelJob extends y10.i_2 implements p_2 {

    public final AgoraRtmClient client;
    public final String channelId;
    public final RtmChannel channel;

    public LeaveChannelJob(AgoraRtmClient agoraRtmClient, RtmChannel rtmChannel, String channelId, w10.d_2 continuation) {
        super(2, continuation);
        this.client = agoraRtmClient;
        this.channelId = channelId;
        this.channel = rtmChannel;
    }

    @Override
    public final w10.d_2<n_2> create(Object obj, w10.d_2<?> continuation) {
        String channelId = this.channelId;
        RtmChannel rtmChannelk = this.channel;
        return (w10.d_2<n_2>) (w10.d_2) new LeaveChannelJob(this.client, rtmChannelk, channelId, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LeaveChannelJob) (Object) create((r20.e0_2) p1, (w10.d_2) p2)).invokeSuspend(n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object param1) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a0.c_2.i0(param1);
        AgoraRtmClient agoraRtmClient = this.client;
        agoraRtmClient.getClass();
        // No suspension point, so the job finishes right after the request is sent.
        this.channel.leave(new LeaveChannelCallback(this.client, channel, channelId, true));
        return n_2.a;
    }
}
