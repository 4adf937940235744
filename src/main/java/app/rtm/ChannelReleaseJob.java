/*
 * Coroutine body that removes a channel from its client's map and then releases the SDK channel
 * object. It follows Kotlin's suspend-lambda contract: create builds a fresh copy bound to a new
 * continuation, invoke builds one and runs it at once with Unit, and invokeSuspend does the work
 * without ever suspending.
 */
package app.rtm;

import kotlin.jvm.functions.Function2;

import io.agora.rtm.RtmChannel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class ChannelReleaseJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final AgoraRtmClient client;
    public final RtmChannel channel;
    public final String channelId;

    public ChannelReleaseJob(AgoraRtmClient agoraRtmClient, RtmChannel rtmChannel, String str, kotlin.coroutines.Continuation<? super ChannelReleaseJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.client = agoraRtmClient;
        this.channel = rtmChannel;
        this.channelId = str;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        RtmChannel rtmChannel = this.channel;
        String str = this.channelId;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ChannelReleaseJob(this.client, rtmChannel, str, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChannelReleaseJob) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        AgoraRtmClient agoraRtmClient = this.client;
        String str = this.channelId;
        // The map changes under the client's monitor, the same lock the join and logout callbacks
        // take, and release runs only after the entry is gone, outside the lock.
        synchronized (agoraRtmClient) {
            agoraRtmClient.channels.remove(str);
        }
        this.channel.release();
        return kotlin.Unit.INSTANCE;
    }
}
