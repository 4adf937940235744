package app.rtm;

import g20.p_2;

import io.agora.rtm.RtmChannel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import t10.n_2;

/**
 * Drops a channel from the client's map, then releases its SDK handle, in one coroutine step.
 */
public final class ChannelReleaseJob extends y10.i_2 implements p_2 {

    public final AgoraRtmClient client;
    public final RtmChannel channel;
    public final String channelId;

    public ChannelReleaseJob(AgoraRtmClient agoraRtmClient, RtmChannel rtmChannel, String str, w10.d_2<? super ChannelReleaseJob> continuation) {
        super(2, (w10.d_2) continuation);
        this.client = agoraRtmClient;
        this.channel = rtmChannel;
        this.channelId = str;
    }

    @Override
    public final w10.d_2<n_2> create(Object obj, w10.d_2<?> continuation) {
        RtmChannel rtmChannel = this.channel;
        String str = this.channelId;
        return (w10.d_2<n_2>) (w10.d_2) new ChannelReleaseJob(this.client, rtmChannel, str, (w10.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChannelReleaseJob) (Object) create((r20.e0_2) obj, (w10.d_2) obj2)).invokeSuspend(n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a0.c_2.i0(obj);
        AgoraRtmClient agoraRtmClient = this.client;
        String str = this.channelId;
        // The map is changed under the client's monitor, as the join and logout callbacks also do.
        synchronized (agoraRtmClient) {
            agoraRtmClient.channels.remove(str);
        }
        // Release happens after removal and outside the lock, so lookups never find a channel
        // being released.
        this.channel.release();
        return n_2.a;
    }
}
