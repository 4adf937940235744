/*
 * Coroutine body that asks the SDK to leave a channel and hands the outcome to a
 * LeaveChannelCallback built from the same client, channel and id. Following the suspend-lambda
 * contract, create copies the job onto a new continuation and invoke runs a fresh copy at once.
 * invokeSuspend never suspends and returns Unit as soon as the leave request is issued, not when
 * the leave completes.
 */
package app.rtm;

import kotlin.jvm.functions.Function2;

import io.agora.rtm.RtmChannel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class LeaveChannelJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final AgoraRtmClient client;
    public final String channelId;
    public final RtmChannel channel;

    public LeaveChannelJob(AgoraRtmClient agoraRtmClient, RtmChannel rtmChannel, String channelId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.client = agoraRtmClient;
        this.channelId = channelId;
        this.channel = rtmChannel;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        String channelId = this.channelId;
        RtmChannel rtmChannelk = this.channel;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new LeaveChannelJob(this.client, rtmChannelk, channelId, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LeaveChannelJob) (Object) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object param1) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown before any leave request is made.
        kotlin.ResultKt.throwOnFailure(param1);
        AgoraRtmClient agoraRtmClient = this.client;
        agoraRtmClient.getClass();
        this.channel.leave(new LeaveChannelCallback(this.client, channel, channelId, true));
        return kotlin.Unit.INSTANCE;
    }
}
